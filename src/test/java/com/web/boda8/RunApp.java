/*
 * Runs the launcher screen once under Robolectric and prints its loaded URL and each stored
 * setting in key order, giving a command-line way to drive the app. If a message or title system
 * property is set, it then hands a push built from message, title and body to the notification
 * service. It prints the posted notification's title, text and target component, or says that none
 * was posted.
 */
package com.web.boda8;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

/** The start, not a test: does the phone's part, then hands the service a push given by -D (README). */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        System.out.println("url: " + MainActivity2Test.webView(activity).getUrl());
        // Copying into a TreeMap sorts by key, so the output order is stable between runs.
        new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(activity).getAll())
                .forEach((key, value) -> System.out.println("settings: " + key + "=" + value));

        String message = System.getProperty("message"), title = System.getProperty("title");
        // With neither property set there is no push to send; a body on its own is not enough.
        if (message == null && title == null) {
            return;
        }
        Notification posted = MyFirebaseMessageingServiceTest.push(
                message == null ? Map.of() : Map.of("message", message), title, System.getProperty("body"));
        System.out.println(posted == null ? "no notification" : "notification: "
                + posted.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                + posted.extras.getCharSequence(Notification.EXTRA_TEXT) + " -> "
                + shadowOf(posted.contentIntent).getSavedIntent().getComponent().flattenToShortString());
    }
}
