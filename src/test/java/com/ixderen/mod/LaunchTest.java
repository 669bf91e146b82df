/*
 * Checks where the launch flow leads. launch() builds SplashActivity, runs the main looper until
 * its queued work is done, asserts that the splash is finishing and returns the intent it started.
 * A second launch() in the same test sees the state left by the first, which is how the
 * first-launch rule is shown. Tests steer the consent outcome through static fields on
 * ConsentInformation, and tearDown resets them after each test.
 */
package com.ixderen.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consent and ad callbacks are posted to the main looper, so the splash may only finish
        // once they have run; without this idle the finishing check could fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensIntroOnFirstLaunchThenMainScreen() {
        // The first launch of a fresh app goes to the intro screen, and the next one goes straight
        // to MainActivity.
        assertEquals(SubSplashActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @After
    public void tearDown() {
        // Static fields outlive the test instance, so they are put back to no stored consent,
        // consent given and no update error before the next test.
        ConsentInformation.consentStored = false;
        ConsentInformation.consentGiven = true;
        ConsentInformation.updateError = null;
    }

    @Test
    public void splashMovesOnOnceWhenConsentRefusesAdsOrItsRefreshFailsWhileAnAdLoads() {
        ConsentInformation.consentGiven = false;
        assertEquals(SubSplashActivity.class.getName(), launch().getComponent().getClassName());
        // For the second launch, consent is already stored but its refresh fails with an error;
        // the splash must still reach MainActivity.
        ConsentInformation.consentStored = true;
        ConsentInformation.updateError = new FormError("offline");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        // Nothing further was started at application level, so the splash moved on exactly once
        // even though both the consent outcome and the ad could trigger a move.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void introButtonOpensMainScreenAndCloses() {
        SubSplashActivity intro = Robolectric.buildActivity(SubSplashActivity.class).setup().get();
        // performClick returns true only when a click listener is attached to the button.
        assertTrue(intro.findViewById(R.id.next_page).performClick());
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
