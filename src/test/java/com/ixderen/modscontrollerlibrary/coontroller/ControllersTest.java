/*
 * Checks the library's helpers. ErrorController toasts are raised from a worker thread and show on
 * the main looper, red for failure and green for success. TextController.formatText splits text
 * into one line per step. DateController.buildCalendar returns the next occurrence of a time of
 * day, and the gap between tomorrow's and today's dates is about one day.
 */
package com.ixderen.modscontrollerlibrary.coontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import com.ixderen.modscontrollerlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ControllersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toastsShowFromAnyThreadTheFalseOneOnRed() throws InterruptedException {
        // Both toasts are requested off the main thread and show only once the main looper has
        // been idled, so the controller must hand them to the main thread.
        Thread thread = new Thread(() -> {
            ErrorController.showFalseToast(app, "failed");
            ErrorController.showTrueToast(app, "done");
        });
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedCustomToast("failed", R.id.text));
        assertTrue(ShadowToast.showedCustomToast("done", R.id.text));
        List<Toast> shown = shadowOf(app).getShownToasts();
        // Toasts are recorded in call order, so index 0 is the failure toast, with a round_red
        // background, and index 1 is the success toast, with round_green.
        assertEquals(R.drawable.round_red, shadowOf(shown.get(0).getView().getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.round_green, shadowOf(shown.get(1).getView().getBackground()).getCreatedFromResId());
    }

    @Test
    public void formatTextPutsOnePartOnEachLine() {
        // A line break goes before each "N-" and before "!!!", and a space is added after the
        // marker, so "1-Open the game" becomes "1- Open the game".
        String text = TextController.formatText("Steps 1-Open the game 2-Import the pack!!!Enjoy");
        assertEquals(List.of("Steps", "1- Open the game", "2- Import the pack", "!!! Enjoy"),
                Arrays.stream(text.split("\n")).map(String::trim).collect(Collectors.toList()));
        // A trailing marker with nothing after it still stands on its own line.
        text = TextController.formatText("Steps 1-Open the game 2-");
        assertEquals(List.of("Steps", "1- Open the game", "2-"),
                Arrays.stream(text.split("\n")).map(String::trim).collect(Collectors.toList()));
        assertEquals("!!!", TextController.formatText("!!!").trim());
    }

    @Test
    public void buildCalendarGivesTheNextTimeOfDayAndTomorrowIsADayAway() {
        Calendar now = Calendar.getInstance();
        // A time one hour ago has already passed and must move to tomorrow, while one hour ahead
        // stays today. Both must lie within the next day with their seconds set to 0.
        for (int minutes : new int[]{-60, 60}) {
            Calendar wanted = (Calendar) now.clone();
            wanted.add(Calendar.MINUTE, minutes);
            Calendar next = DateController.buildCalendar(String.format(Locale.US, "%02d:%02d",
                    wanted.get(Calendar.HOUR_OF_DAY), wanted.get(Calendar.MINUTE)));
            long ahead = next.getTimeInMillis() - now.getTimeInMillis();
            assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
            assertEquals(wanted.get(Calendar.HOUR_OF_DAY), next.get(Calendar.HOUR_OF_DAY));
            assertEquals(wanted.get(Calendar.MINUTE), next.get(Calendar.MINUTE));
            assertEquals(0, next.get(Calendar.SECOND));
        }
        long day = DateController.getTomorrowDate() - DateController.getThisDate();
        // One hour of slack allows for a day of 23 or 25 hours across a daylight-saving change.
        assertTrue(Math.abs(day - AlarmManager.INTERVAL_DAY) <= AlarmManager.INTERVAL_HOUR);
    }
}
