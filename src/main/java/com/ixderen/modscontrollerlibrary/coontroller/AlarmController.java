/*
 * Schedules one daily repeating alarm for each entry of the times string array, each firing a
 * broadcast to ScheduleReceiver, which posts a notification. The first trigger for each time is
 * the next moment that time of day occurs, computed by DateController.buildCalendar.
 */
package com.ixderen.modscontrollerlibrary.coontroller;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixderen.modscontrollerlibrary.R;

import java.util.Calendar;

public class AlarmController {
    private final String[] TIMES;
    private Context context;

    public AlarmController(Context context) {
        this.context = context;
        TIMES = context.getResources().getStringArray(R.array.times);
    }

    public void initAlarm() {
        for (int i = 0; i < TIMES.length; i++) {
            // Request codes 10000, 20000, 30000 and so on keep each time's PendingIntent distinct.
            // With FLAG_UPDATE_CURRENT, calling initAlarm again replaces those alarms rather than
            // adding more.
            setAlarm(TIMES[i], (i + 1) * 10000);
        }
    }

    private void setAlarm(String time, int alarmCode) {
        Calendar calendar = DateController.buildCalendar(time);
        Log.d("AlarmReceiver", "date: " + calendar.getTime());

        Intent intent = new Intent(context, ScheduleReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                repeatTime(),
                alarmIntent);
    }

    private static long repeatTime() {
        return AlarmManager.INTERVAL_DAY;
    }

}
