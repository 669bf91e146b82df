/*
 * Computes calendar times for scheduling: buildCalendar turns an "HH:mm" string into the next
 * point in time with that hour and minute, and two helpers return the current and next-day
 * timestamps in milliseconds.
 */
package com.ixderen.modscontrollerlibrary.coontroller;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateController {

    public static Calendar getCurrentCalendar() {
        return GregorianCalendar.getInstance();
    }

    public static Calendar buildCalendar(String stringTime) {
        Calendar calendar = getCurrentCalendar();

        setTimeOfDay(calendar, stringTime);

        // Moves the target forward one day at a time while it lies before now; at 14:00, "09:30"
        // becomes tomorrow 09:30, while "18:00" stays today.
        while (!isCurrentCalendar(calendar)) {
            setTimeOfDay(calendar, stringTime);
            calendar.add(Calendar.DATE, 1);
        }

        return calendar;
    }

    private static boolean isCurrentCalendar(Calendar calendar) {
        return !getCurrentCalendar().after(calendar);
    }

    private static void setTimeOfDay(Calendar calendar, String stringTime) {
        // Expects "hour:minute"; text without a colon, or with parts that are not numbers, throws.
        String[] time = stringTime.split(":");
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static long getThisDate() {
        return Calendar.getInstance().getTime().getTime();
    }

    public static long getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime().getTime();
    }


}
