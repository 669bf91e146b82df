package com.ixderen.modscontrollerlibrary.coontroller;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.os.Build;

final class NotificationApiHelper {

    /**
     * Does nothing; only called under the SDK check.
     */
    @TargetApi(Build.VERSION_CODES.O)
    static void ensureSupported() {
    }

    @TargetApi(Build.VERSION_CODES.O)
    static NotificationChannel createChannel(String key, CharSequence channelName, int importance) {
        return new NotificationChannel(key, channelName, importance);
    }
}
