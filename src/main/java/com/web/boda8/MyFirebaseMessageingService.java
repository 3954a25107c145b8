/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * picks the source: a JSON "message" entry in the data payload is parsed into MessageInfo;
 * otherwise the notification payload's title and body are used. Both showNotification overloads
 * aim the tap intent at the app's launch component and wrap it in an immutable PendingIntent. On
 * Android O and later they first make sure a channel named after app_name exists, then post the
 * notification under id 0.
 */
package com.web.boda8;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.web.base.GsonUtils;
import com.web.base.MessageInfo;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessageingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        // A data payload without a "message" key falls through to the notification-payload branch;
        // a data payload with one makes the code ignore the notification payload.
        if (data != null && data.containsKey("message")) {
            String message = data.get("message");
            Gson gson = new Gson();
            MessageInfo messageInfo = gson.fromJson(message, MessageInfo.class);
            // Gson returns null for an empty or whitespace-only string, and in that case nothing
            // is shown.
            if (messageInfo != null) {
                showNotification(messageInfo);
            }
        } else if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }
    private void showNotification(MessageInfo messageInfo) {
        Intent intent = new Intent(this, com.web.base.MainActivity2.class);
        // Build.VERSION.SDK_INT is always at least CUPCAKE on supported devices, so the class target
        // above is always replaced by the launcher component.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            ComponentName cn = getApplication()
                    .getPackageManager()
                    .getLaunchIntentForPackage(
                            getApplication().getPackageName())
                    .getComponent();
            intent.setComponent(cn);
        }
        // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity instead of
        // stacking a new one; NEW_TASK is needed because the start comes from a service, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", messageInfo);
        // A random request code from 0 to 9999 gives each notification its own PendingIntent,
        // since intents that differ only in extras would otherwise match and reuse the first one.
        Random random = new Random();
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, random.nextInt(10000), intent,
                PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // The channel id and visible name come from app_name and "notify"; creating a channel
            // that already exists does not add a duplicate, so doing this for every message leaves
            // a single channel.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name),
                    "notify",NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this,channel.getId())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(messageInfo.getTitle())
                    .setContentText(messageInfo.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }else {
            // Before Android O the system does not use the channel id given to the builder.
            builder = new NotificationCompat.Builder(
                    this,getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(messageInfo.getTitle())
                    .setContentText(messageInfo.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }
        // The fixed id 0 means each new notification replaces the one still shown rather than
        // adding another.
        notificationManager.notify(0,builder.build());
    }

    private void showNotification(String title, String message) {
        Intent intent = new Intent(this, com.web.base.MainActivity2.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            ComponentName cn = getApplication()
                    .getPackageManager()
                    .getLaunchIntentForPackage(
                            getApplication().getPackageName())
                    .getComponent();
            intent.setComponent(cn);
        }

        // The extra gets the raw body before it may be rewritten below, so the tapped activity
        // receives the full string while only the parsed content is displayed.
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Random random = new Random();
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, random.nextInt(10000), intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // When the body parses into a non-null MessageInfo, its content replaces the text shown;
        // otherwise the body is shown as received.
        MessageInfo messageInfo = GsonUtils.getObjFromJSON(message, MessageInfo.class);
        if (messageInfo != null) {
            message = messageInfo.getContent();
        }
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name),
                    "notify",NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this,channel.getId())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }else {
            builder = new NotificationCompat.Builder(
                    this,getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }
        notificationManager.notify(0,builder.build());
    }
}
