/*
 * Tests MainActivity against the catalogue that Catalogue.serve() puts on a MockWebServer, which
 * is started before and shut down after each test. loadedList() idles the main looper, then waits
 * until the mods list has adapter items and laid-out rows. shown() reduces the adapter's items to
 * mod ids, with "ad" for each ad row. The tests cover each tab's category and order, the preview
 * dialog that opens the details screen, and the daily notification alarms with their rotating
 * messages.
 */
package com.ixderen.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixderen.mod.adapters.BaseModAdapter;
import com.ixderen.modscontrollerlibrary.coontroller.DateController;
import com.ixderen.modscontrollerlibrary.model.AdItem;
import com.ixderen.modscontrollerlibrary.model.Mod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MockWebServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Catalogue.serve();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Idling first lets queued tab and load work run, and the wait covers the data that comes back
     * from the server afterwards.
     */
    private RecyclerView loadedList() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.mods_rec_view);
        Catalogue.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /**
     * The shown list as mod ids, with "ad" for each ad row.
     */
    private List<String> shown(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // getItems returns the underlying list once, while getItemCount reports the doubled
        // length.
        for (AdItem item : ((BaseModAdapter) list.getAdapter()).getItems()) {
            ids.add(item instanceof Mod ? String.valueOf(((Mod) item).getId()) : "ad");
        }
        return ids;
    }

    private void selectTab(int itemId) {
        activity.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(itemId);
    }

    @Test
    public void tabsShowTheirCategorySortedWithAdsTwiceOverAndWrapToTheTop() throws Exception {
        RecyclerView top = loadedList();
        // Ads go after the first mod and after every third mod that follows, but never at the end:
        // 1, ad, 2 3 4, ad, 5. The adapter count of 14 is these seven items twice over.
        assertEquals(List.of("1", "ad", "2", "3", "4", "ad", "5"), shown(top));
        assertEquals(14, top.getAdapter().getItemCount());

        ((LinearLayoutManager) top.getLayoutManager()).scrollToPositionWithOffset(7, 0);
        Catalogue.await(() -> ((LinearLayoutManager) top.getLayoutManager()).findFirstVisibleItemPosition() == 0);

        // Each tab loads its own category with the same ad rule: two mods give one ad after the
        // first.
        selectTab(R.id.navigation_new);
        assertEquals(List.of("6", "ad", "7"), shown(loadedList()));
        selectTab(R.id.navigation_maps);
        assertEquals(List.of("8", "ad", "9"), shown(loadedList()));
    }

    @Test
    public void previewOkOpensDetailsWithTheModAndTheShownTabsCategory() throws Exception {
        selectTab(R.id.navigation_maps);
        // Clicking the image of the first row opens a preview dialog, and the idle lets that
        // dialog show.
        loadedList().getChildAt(0).findViewById(R.id.img).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK starts ModInfoActivity with the mod as the Serializable extra "item_mod" and the
        // selected tab's category, "MAPS", as "mod_category".
        dialog.findViewById(R.id.btn_ok).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Map-Canyon-v2", ((Mod) intent.getSerializableExtra("item_mod")).getTitle());
        assertEquals("MAPS", intent.getStringExtra("mod_category"));
    }

    @Test
    public void mainScreenSetsOneDailyAlarmForEachTimeThatPostsTheMessagesInTurn() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        Resources resources = activity.getResources();
        String[] times = resources.getStringArray(com.ixderen.modscontrollerlibrary.R.array.times);
        // Sets are compared, so order is ignored: every entry of the times array must give exactly
        // the trigger time that DateController.buildCalendar computes, and no other alarm may
        // exist.
        assertEquals(Arrays.stream(times).map(time -> DateController.buildCalendar(time).getTimeInMillis())
                        .collect(Collectors.toSet()),
                scheduled.stream().map(ShadowAlarmManager.ScheduledAlarm::getTriggerAtMs).collect(Collectors.toSet()));
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Each alarm must wake the device and repeat once a day.
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }

        String[] messages = resources.getStringArray(com.ixderen.modscontrollerlibrary.R.array.notifi_messages);
        NotificationManager notifications =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The loop runs one more time than there are messages, so the text wraps. With 3 messages,
        // the firings 0 to 3 expect messages 0, 1, 2 and then 0 again. The same alarm is fired
        // every time, so the message advances per firing and not per time of day, and notification
        // ids count up from 1.
        for (int i = 0; i <= messages.length; i++) {
            alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
            shadowOf(Looper.getMainLooper()).idle();
            Notification notification = shadowOf(notifications).getNotification(i + 1);
            assertEquals(messages[i % messages.length], notification.extras.getString(Notification.EXTRA_TEXT));
            // The notification's content PendingIntent must be created immutable.
            assertTrue(shadowOf(notification.contentIntent).isImmutable());
        }
    }
}
