/*
 * Robolectric tests that feed pushes straight to MyFirebaseMessageingService.onMessageReceived and
 * inspect the notification it posts. A data push carries a JSON message under the key message. A
 * console push carries a title and body, and the content field of a JSON body is shown in place of
 * the raw body. RunApp reuses the push helper.
 */
package com.web.boda8;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.web.base.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageingServiceTest {
    /**
     * A null title builds a data-only push with no notification part, and body is then ignored.
     * Every call reads notification id 0, which returns null when nothing was posted; a later push
     * in the same test is expected to replace the earlier one under that id.
     */
    static Notification push(Map<String, String> data, String title, String body) {
        Robolectric.buildService(MyFirebaseMessageingService.class).create().get().onMessageReceived(new RemoteMessage(
                data, title == null ? null : new RemoteMessage.Notification(title, body)));
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
    }

    private static void assertShows(String title, String text, Notification notification) {
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void dataPushPostsMessageThatOpensLauncher() {
        // The JSON is expected to be parsed into a MessageInfo whose title and content are shown,
        // with the parsed object put in the tap intent.
        Notification notification = push(Map.of("message", "{\"title\":\"Sale\",\"content\":\"Half price\"}"), null, null);
        assertShows("Sale", "Half price", notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity2.class), tap.getComponent());
        assertEquals("Half price", ((MessageInfo) tap.getSerializableExtra("message")).getContent());
    }

    @Test
    public void consolePushShowsJsonContentOrPlainBody() {
        Notification notification = push(Map.of(), "News", "{\"content\":\"Hi\"}");
        assertShows("News", "Hi", notification);
        // For a console push the tap intent carries the raw body string, not a parsed object.
        assertEquals("{\"content\":\"Hi\"}", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("message"));
        // A body that is not JSON is shown unchanged.
        assertShows("News", "Hello there", push(Map.of(), "News", "Hello there"));
    }

    @Test
    public void emptyMessageOrBarePushPostsNothing() {
        // An empty message and a push with neither data nor a notification part are both expected
        // to post nothing.
        assertNull(push(Map.of("message", ""), null, null));
        assertNull(push(Map.of(), null, null));
    }
}
