/*
 * Drives the app end to end under Robolectric. It starts the local catalogue server, launches the
 * splash screen and then follows each activity that the current screen starts. next plays the
 * system's part of turning a recorded startActivity intent into a live activity. show dumps the
 * visible texts and renders the window, and print walks the view tree. Catalogue.await lets
 * network replies land between steps, and the finally block shuts the server down even when a step
 * fails.
 */
package com.ixderen.mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixderen.mod.adapters.BaseModAdapter;
import com.ixderen.modscontrollerlibrary.model.AdItem;
import com.ixderen.modscontrollerlibrary.model.Mod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The start, not a test: launches the app under Robolectric as a phone would, with the catalogue
 * served from stubs/server, opens each screen the app starts, presses the intro's button, waits
 * for the Top list, and prints each screen's texts and saves it as target/{screen}.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MockWebServer server = Catalogue.serve();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash, "splash");
            // Waits for the splash to finish itself before reading the intent it recorded, so that
            // intent exists by the time next looks for it.
            Catalogue.await(splash::isFinishing);

            Activity intro = next(splash);
            show(intro, "intro");
            // Clicking next_page is what makes the intro start the next activity. Without the
            // click, next(intro) would find no started intent.
            intro.findViewById(R.id.next_page).performClick();

            Activity main = next(intro);
            RecyclerView list = main.findViewById(R.id.mods_rec_view);
            // Waits until the adapter holds at least one item, which means the catalogue reply has
            // been parsed and delivered on the main thread.
            Catalogue.await(() -> list.getAdapter().getItemCount() > 0);
            Thread.sleep(1000); // lets the card images arrive
            // The condition is already true, but the call still idles the main looper once,
            // delivering image callbacks queued during the sleep.
            Catalogue.await(() -> true);
            show(main, "main");
        } finally {
            server.shutdown();
        }
    }

    /**
     * The host's part: starts the activity that the given one asked for.
     */
    private static Activity next(Activity activity) throws ClassNotFoundException {
        // Reads an intent the activity passed to startActivity, as recorded by its Robolectric
        // shadow.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent on lets the new activity read the same extras through getIntent.
        // setup drives it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap is sized from the decor view's laid-out width and height, which the earlier
        // setup produced.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved target/" + name + ".png");
    }

    private static void print(View view) {
        // Returning here for an invisible or gone view also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A mod list is reported from its adapter's items, not its child views, so every item is
        // printed, including rows not laid out on screen. Ads are printed as (ad).
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseModAdapter) {
            for (AdItem item : ((BaseModAdapter) ((RecyclerView) view).getAdapter()).getItems()) {
                System.out.println("   " + (item instanceof Mod ? "mod: " + ((Mod) item).getTitleFormat() : "(ad)"));
            }
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
