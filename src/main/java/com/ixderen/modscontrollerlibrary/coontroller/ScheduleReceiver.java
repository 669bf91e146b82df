/*
 * Receives the broadcasts scheduled by AlarmController and posts one notification for each through
 * NotificationController.showNotification.
 */
package com.ixderen.modscontrollerlibrary.coontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ScheduleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AlarmReceiver", "AlarmReceiver");
        NotificationController.showNotification(context);
    }
}
