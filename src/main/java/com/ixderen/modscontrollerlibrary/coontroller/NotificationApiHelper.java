/*
 * Keeps the API 26 NotificationChannel constructor behind @TargetApi(O); callers must first check
 * that the SDK is at least O.
 */
package com.ixderen.modscontrollerlibrary.coontroller;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.os.Build;

final class NotificationApiHelper {

    @TargetApi(Build.VERSION_CODES.O)
    static NotificationChannel createChannel(String key, CharSequence channelName, int importance) {
        return new NotificationChannel(key, channelName, importance);
    }
}
