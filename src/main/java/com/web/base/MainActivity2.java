/*
 * Builds the whole screen in code. It reads colours and the start URL from the default shared
 * preferences, styles the window, then stacks a JavaScript-enabled web view under an image view in
 * a frame layout. saveInt writes into the same preferences, but onCreate reads them only once, so
 * a value must be saved before the activity is created to take effect. Both public setters act on
 * the image view and so work only after onCreate has run.
 */
package com.web.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shared base screen: shows base_url in an X5 web view, styled from the settings that the
 * per-app launcher writes before it starts, with an image view lying over the page.
 */
public class MainActivity2 extends Activity {
    protected int userId;
    private ImageView imageView;

    public static void saveInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Color.parseColor throws IllegalArgumentException for a malformed stored colour, which
        // aborts onCreate.
        getWindow().setStatusBarColor(Color.parseColor(settings.getString("style_color", "#000000")));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getString("windows_color", "#ffffff"))));
        // Any is_white other than 1, including the default 0, asks for dark status bar icons.
        // Setting the flag this way replaces every other system UI visibility flag.
        if (settings.getInt("is_white", 0) != 1) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        imageView = new ImageView(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(webView);
        // Added second, so the image view is drawn over the web view.
        root.addView(imageView);
        setContentView(root);
        webView.loadUrl(settings.getString("base_url", ""));
    }

    /**
     * Takes a drawable resource id; imageView is null until onCreate runs, so this and
     * setImageView throw NullPointerException if called earlier.
     */
    public void setBackDrawables(int id) {
        imageView.setImageResource(id);
    }

    public void setImageView(boolean show) {
        imageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
