/*
 * Application entry point that stores itself in a static field and starts the Tencent X5 web
 * engine. It passes loader settings first, ignores both init callbacks, and allows the engine core
 * to download over non-WiFi networks.
 */
package com.web.boda8;

import android.app.Application;
import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class WebApplication extends Application {
    public static Context application = null;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
            }
        });

        QbSdk.setDownloadWithoutWifi(true);
    }
}
