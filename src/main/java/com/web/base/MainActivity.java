/*
 * Saves one string into the app's default shared preferences; apply() commits in memory at once
 * and writes to disk asynchronously.
 */
package com.web.base;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

public class MainActivity extends Activity {
    public static void saveString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
