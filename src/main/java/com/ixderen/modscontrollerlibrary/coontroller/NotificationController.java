/*
 * Posts one notification per call, taking its text in turn from the notifi_messages string array.
 * Two counters live in the private notif_settings preferences. The first, notif_id, grows by one
 * per notification and serves as channel suffix, PendingIntent request code and notification id,
 * so every notification gets its own channel and none replaces an earlier one. The second,
 * notif_mess_id, walks through the messages and wraps back to the start. ScheduleReceiver calls
 * showNotification from each alarm.
 */
package com.ixderen.modscontrollerlibrary.coontroller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixderen.modscontrollerlibrary.R;

public class NotificationController {
    public static final String APP_PREFERENCES = "notif_settings";
    public static final String APP_PREFERENCES_NOTIF_ID = "notif_id";
    public static final String APP_PREFERENCES_NOTIF_MESS_ID = "notif_mess_id";

    public static final String CHANNEL_ID_PREFIX = "M_NEW_ID";

    public static void showNotification(Context context) {
        // Runs first, so the message counter is already saved even if a later step throws.
        String text = getMessage(context);

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The first notification ever gets id 1, because the stored value defaults to 0.
        int lastNotifId = getNotificationId(context);
        lastNotifId++;

        saveNotificationId(context, lastNotifId);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are created only on Android O and later, where they exist; this channel id
            // must match the one handed to the builder below.
            NotificationChannel notificationChannel = NotificationApiHelper.createChannel(CHANNEL_ID_PREFIX + lastNotifId, "Terraria Notification Channel" + lastNotifId, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("This notification contains important announcement from Terraria.");

            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android S a mutability flag is required on PendingIntents; immutable, so no other
            // app can fill in the targetless intent.
            pendingIntent = PendingIntent.getActivity(context, lastNotifId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, lastNotifId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The title is the app's label; on releases before O the channel id is ignored.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID_PREFIX + lastNotifId)
                .setSmallIcon(R.drawable.ic_notifications)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        notificationManager.notify(lastNotifId, mBuilder.build());
    }

    /**
     * Returns the last id used, or 0 when none is stored.
     */
    private static int getNotificationId(Context context) {
        int id = 0;
        SharedPreferences mSettings = getSharedPreferences(context);

        if (mSettings.contains(APP_PREFERENCES_NOTIF_ID)) {
            id = mSettings.getInt(APP_PREFERENCES_NOTIF_ID, 0);
        }

        return id;
    }

    private static int getMessageId(Context context) {
        int id = 0;
        SharedPreferences mSettings = getSharedPreferences(context);

        if (mSettings.contains(APP_PREFERENCES_NOTIF_MESS_ID)) {
            id = mSettings.getInt(APP_PREFERENCES_NOTIF_MESS_ID, 0);
        }

        return id;
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so the
     * next read sees the new value.
     */
    private static void saveNotificationId(Context context, int id) {
        SharedPreferences mSettings = getSharedPreferences(context);
        SharedPreferences.Editor editor = mSettings.edit();

        editor.putInt(APP_PREFERENCES_NOTIF_ID, id);
        editor.apply();
    }

    private static void saveMessageId(Context context, int id) {
        SharedPreferences mSettings = getSharedPreferences(context);
        SharedPreferences.Editor editor = mSettings.edit();

        editor.putInt(APP_PREFERENCES_NOTIF_MESS_ID, id);
        editor.apply();
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }


    /**
     * Returns the message at the stored index and stores the next index; an index past the end
     * wraps to 0. With three messages and a stored 3, it returns message 0 and saves 1. An empty
     * array makes index 0 itself out of range, so the lookup throws.
     */
    private static String getMessage(Context context) {
        String[] notifiMessages = context.getResources().getStringArray(R.array.notifi_messages);
        int messageId = NotificationController.getMessageId(context);

        if (messageId >= notifiMessages.length) {
            messageId = 0;
        }

        NotificationController.saveMessageId(context, (messageId + 1));
        return notifiMessages[messageId];
    }
}
