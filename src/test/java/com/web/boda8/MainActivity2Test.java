/*
 * Robolectric tests for the launcher screen com.web.boda8.MainActivity2, which is expected to
 * store its settings before the shared base screen reads them. The helpers reach the web view and
 * image view by child position, so they depend on the base screen adding the web view first and
 * the image second. The light-status-bar helper checks how is_white picks the icon colour in both
 * the launcher and the bare base class.
 */
package com.web.boda8;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    /**
     * The content view's first child is the frame layout set in onCreate; index 0 is the web view
     * and index 1 the image view.
     */
    private static View screen(Activity activity, int index) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    static WebView webView(Activity activity) {
        return (WebView) screen(activity, 0);
    }

    /**
     * Nonzero only when the light-status-bar flag, which requests dark icons, is set.
     */
    private static int lightStatusBar(Activity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    @Test
    public void startWritesSettingsAndOpensSite() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertSame(activity.getApplication(), WebApplication.application);
        assertTrue(QbSdk.getDownloadWithoutWifi());

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(58, settings.getInt("user_code", 0));
        assertEquals(108, settings.getInt("version_code", 0));
        assertEquals("https://site.example/", webView(activity).getUrl());
        assertEquals(Color.parseColor("#4e1b82"), activity.getWindow().getStatusBarColor());
        // The base screen's default window colour is white, so black here means a windows_color
        // value was stored.
        assertEquals(Color.BLACK, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        // Zero means is_white is stored as 1, so the status bar keeps light icons.
        assertEquals(0, lightStatusBar(activity));

        ImageView image = (ImageView) screen(activity, 1);
        // The launcher is expected to set big_bg on the image view but leave it hidden.
        assertEquals(R.drawable.big_bg, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void baseScreenAsksForDarkIconsUnlessWhite() {
        // The base class alone stores no is_white, so the default 0 requests dark icons.
        Activity activity = Robolectric.buildActivity(com.web.base.MainActivity2.class).setup().get();
        assertNotEquals(0, lightStatusBar(activity));
    }

    @Test
    public void versionIsZeroWhenLookupFails() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Removing the app's own package makes the version lookup fail, and getVersion is expected
        // to fall back to 0.
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        assertEquals(0, activity.getVersion());
    }
}
