/*
 * Launcher activity that writes this build's fixed configuration (user code, version, base URL,
 * colours and white flag) through inherited save helpers. It then runs the parent onCreate and
 * sets a background drawable and an image-view flag.
 */
package com.web.boda8;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.web.base.MainActivity;

public class MainActivity2 extends com.web.base.MainActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userId = 58;
        saveInt(this,"user_code",userId);
        saveInt(this,"version_code", getVersion());
        MainActivity.saveString(this, "base_url", "https://site.example/");
        MainActivity.saveString(this, "style_color", "#4e1b82");
        MainActivity.saveString(this, "windows_color", "#000000");
        saveInt(this, "is_white", 1);
        // Runs after every save call, so the parent's onCreate starts with these values already
        // written.
        super.onCreate(savedInstanceState);
        setBackDrawables(R.drawable.big_bg);
        setImageView(false);

    }

    public int getVersion(){
        int version = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // app版本号
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Falls back to 0 when the package lookup throws NameNotFoundException.
        return version;
    }

}
