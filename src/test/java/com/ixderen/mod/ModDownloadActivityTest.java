/*
 * Tests ModDownloadActivity opened with the catalogue mod "Pack-Forest-v2" while the mock server
 * runs. download(position) waits for that file button, clicks it, checks the install dialog's
 * title and presses OK. Without media permissions this leads to a permission request; with them,
 * granted up front through grantMedia(), a DownloadManager request is enqueued. request(id)
 * exposes that request so a test can set its status, and the activity's poll reacts with a
 * progress dialog, a success view, a failure toast or a rating dialog that is shown once.
 */
package com.ixderen.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ModDownloadActivityTest {

    private MockWebServer server;
    /**
     * The controller is kept so a test can drive pause, stop and destroy later.
     */
    private ActivityController<ModDownloadActivity> controller;
    private ModDownloadActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Catalogue.serve();
        Intent intent = new Intent().putExtra("item_mod", Catalogue.mod("TOP", "Pack-Forest-v2"));
        controller = Robolectric.buildActivity(ModDownloadActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Presses the file button at that position, then the install dialog's OK.
     */
    private void download(int position) throws InterruptedException {
        RecyclerView buttons = activity.findViewById(R.id.button_rec_view);
        // File buttons appear only after the mod's data has loaded, so this waits until a row
        // exists at that position.
        Catalogue.await(() -> buttons.getChildCount() > position);
        buttons.getChildAt(position).performClick();
        Dialog install = latestDialog();
        assertEquals(activity.getString(R.string.dialog_to_install),
                install.<TextView>findViewById(R.id.tv_title).getText().toString());
        install.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DownloadManager manager() {
        return (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private ShadowDownloadManager.ShadowRequest request(long id) {
        return shadowOf(shadowOf(manager()).getRequest(id));
    }

    private void grantMedia() {
        String[] media = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO"};
        shadowOf(activity.getApplication()).grantPermissions(media);
    }

    /**
     * Counts every dialog shown so far that holds a rating bar, after letting queued work run.
     */
    private long ratingDialogs() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.findViewById(R.id.rating_bar) != null).count();
    }

    @Test
    public void downloadAsksForPermissionsThenFetchesTheChosenFileAndAsksForARatingOnce() throws Exception {
        download(1);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        // The result is not delivered by itself, so the test grants the permissions and reports
        // all zeros, which equal PERMISSION_GRANTED; this lets the pending download go ahead.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // The shadow numbers requests from 0, so the first download enqueued in this test has id
        // 0.
        ShadowDownloadManager.ShadowRequest request = request(0);
        assertEquals(activity.getString(com.ixderen.modscontrollerlibrary.R.string.base_url)
                + "files/TOP/mods/forest_skins.zip", request.getUri().toString());
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath()
                .endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/Forest_Skins/forest_skins.zip"));
        assertEquals("forest_skins.zip", request.getTitle().toString());

        // While running, the poll posts the progress dialog's show again and again: the main looper
        // is run only once the download has ended.
        request.setTotalSize(100);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        // Waits for at most 2000 × 5 ms, about 10 s, until the poll has posted work to the main
        // looper, which shows that it has seen the running status.
        for (int i = 0; i < 2000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(5);
        }
        // Only after success does latestDialog idle the looper, so the progress dialog must then
        // turn on its success view and the single rating dialog must follow.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Dialog progress = latestDialog();
        Catalogue.await(() -> progress.findViewById(R.id.success).getVisibility() == View.VISIBLE);
        assertTrue(progress.isShowing());
        Catalogue.await(() -> ratingDialogs() == 1);

        // The second download, file 0 "forest.zip", gets request id 1. Three more seconds of
        // looper time must not bring a second rating dialog, since the rating is asked only once.
        download(0);
        assertEquals("forest.zip", request(1).getTitle().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, ratingDialogs());
    }

    @Test
    public void aFailedDownloadShowsAToastThoughAnEarlierOneSucceeded() throws Exception {
        // An unrelated download is enqueued and marked successful first, so the app's own download
        // gets the next id. The failure toast must still appear, which requires the poll to follow
        // its own request and not any successful one.
        long earlier = manager().enqueue(new DownloadManager.Request(Uri.parse(server.url("/old.zip").toString())));
        request(earlier).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        grantMedia();
        download(0);
        request(earlier + 1).setStatus(DownloadManager.STATUS_FAILED);
        Catalogue.await(() -> ShadowToast.showedCustomToast("Download failed",
                com.ixderen.modscontrollerlibrary.R.id.text));
    }

    @Test
    public void closingTheScreenEndsThePollOfAWaitingDownload() throws Exception {
        grantMedia();
        download(0);
        request(0).setStatus(DownloadManager.STATUS_PAUSED);
        // The private executor field is read by reflection: after destroy, that executor must
        // terminate within 5 s even though the download is still paused.
        Field executor = ModDownloadActivity.class.getDeclaredField("executor");
        executor.setAccessible(true);
        controller.pause().stop().destroy();
        assertTrue(((ExecutorService) executor.get(activity)).awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void ratingOfNoneAsksAgainUnderFourThanksAndFourOrMoreOpensTheStore() {
        // A rating of 0 shows the rate_app toast and asks again, 3 shows thank_you, and 4 opens
        // the store. Only the last round starts an activity, so it is checked after the loop.
        float[] ratings = {0, 3, 4};
        for (float rating : ratings) {
            activity.showRatingDialog();
            AlertDialog dialog = (AlertDialog) latestDialog();
            dialog.<RatingBar>findViewById(R.id.rating_bar).setRating(rating);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (rating == 0) {
                assertTrue(ShadowToast.showedCustomToast(activity.getString(R.string.rate_app),
                        com.ixderen.modscontrollerlibrary.R.id.text));
            } else if (rating == 3) {
                assertTrue(ShadowToast.showedCustomToast(activity.getString(R.string.thank_you),
                        com.ixderen.modscontrollerlibrary.R.id.text));
            }
        }
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
