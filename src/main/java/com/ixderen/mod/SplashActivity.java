/*
 * Gathers ad consent through the UMP SDK at launch, may load and show one interstitial ad, then
 * moves on to either a one-time sub-splash screen or the main screen. Every consent and ad outcome
 * ends in goToNext, which picks the destination from a flag in the "notif_settings" preferences
 * and finishes this activity. The AtomicBoolean lets the ad load start at most once, because it
 * can be triggered both right after the consent request is sent and from the consent form
 * callback. Back presses are ignored while this runs.
 */
package com.ixderen.mod;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ixderen.mod.databinding.ActivityConsentBinding;
import com.ixderen.modscontrollerlibrary.coontroller.ErrorController;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {

    /**
     * Preference key in "notif_settings"; a stored true means the sub-splash was already reached,
     * so later launches open the main screen instead.
     */
    public static final String APP_PREFERENCES_SHOW_SUB_SPLASH = "showSubSplash";
    /**
     * Holds the loaded ad from onAdLoaded until it is shown; set back to null after dismissal or a
     * failed show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Shared by both paths that call initializeMobileAdsSdk, so the interstitial is requested once
     * per activity instance.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Kept as a field because the form callback reads canRequestAds after the form closes, not
     * only when the request is made.
     */
    private ConsentInformation consentInformation;
    private ActivityConsentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("DFFFF675786461279C15DBC5D3C1EE6A")
                .build();
        // Marks the user as not under the age of consent; these parameters go to the consent info
        // update below.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Asynchronous: the first lambda runs on a successful update and may show the form, and
        // the second reports the error and continues without ads.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The form appears only when the updated consent status requires it; the
                    // callback gets a null error both when the form closed and when no form was
                    // needed.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    ErrorController.showFalseToast(this, loadAndShowError.getMessage());
                                    goToNext();
                                } else {
                                    // The form closed normally. Ads start only if the resulting
                                    // consent allows requests; otherwise navigation continues.
                                    if (consentInformation.canRequestAds()) {
                                        initializeMobileAdsSdk();
                                    } else {
                                        goToNext();
                                    }
                                }
                            });
                },
                requestConsentError -> {
                    ErrorController.showFalseToast(this, requestConsentError.getMessage());
                    goToNext();
                });
        // Uses consent stored from an earlier session, so returning users start loading the ad
        // without waiting for the update; when the form callback later reaches
        // initializeMobileAdsSdk, the guard turns that second call into a no-op.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }

    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value: the first call sees false and proceeds, and every
        // later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        loadInterstitialAd();
    }

    /**
     * The stored flag is false or absent on the first pass, which leads to the sub-splash. The
     * flag is set before leaving, so later launches go straight to the main screen. Runs once: a
     * second call, from a consent path and an ad path both ending, finds the splash finishing.
     */
    private void goToNext() {
        if (isFinishing()) {
            return;
        }
        if (isShowSubSplash()) {
            goToMainActivity();
        } else {
            // apply() writes to disk asynchronously, but the in-memory preferences already hold
            // true, so a relaunch in the same process takes the main-screen branch.
            setShowSubSplash(true);
            goToSubSplashActivity();
        }
    }

    private void goToSubSplashActivity() {
        startActivity(new Intent(SplashActivity.this, SubSplashActivity.class));
        // Finishing removes the splash from the back stack, so going back from the next screen
        // does not return here.
        finish();
    }

    private void goToMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Left empty so the back button does nothing while consent and the ad are pending; no path
     * leaves this screen except goToNext.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The ad unit id comes from a string resource; a load success leads to showing, and a load
     * failure goes straight to goToNext.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load an ad.
        InterstitialAd.load(this, getString(R.string.interstitial_ads_key), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // Attached before show so that dismissal or a failed show is reported back
                        // and navigation continues.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                goToNext();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                ErrorController.showFalseToast(SplashActivity.this, "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                                goToNext();
                            }

                            @Override
                            public void onAdImpression() {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        // The ad is shown as soon as it loads; navigation waits for the dismissal
                        // or failure callback.
                        showInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        ErrorController.showFalseToast(SplashActivity.this, loadAdError.toString());
                        mInterstitialAd = null;
                        goToNext();
                    }
                });
    }

    /**
     * Shows the held ad, or falls back to goToNext when no ad is held.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(SplashActivity.this);
        } else {
            goToNext();
        }
    }

    /**
     * Returns false when the key is absent (first launch) and the stored value otherwise, which is
     * true only after setShowSubSplash(true).
     */
    private boolean isShowSubSplash() {
        boolean isShowSubSplash = false;
        SharedPreferences mSettings = getSharedPreferences("notif_settings", Context.MODE_PRIVATE);
        if (mSettings.contains(APP_PREFERENCES_SHOW_SUB_SPLASH)) {
            isShowSubSplash = mSettings.getBoolean(APP_PREFERENCES_SHOW_SUB_SPLASH, false);
        }
        return isShowSubSplash;
    }

    private void setShowSubSplash(boolean isShowSubSplash) {
        SharedPreferences mSettings = getSharedPreferences("notif_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSettings.edit();
        mEditor.putBoolean(APP_PREFERENCES_SHOW_SUB_SPLASH, isShowSubSplash);
        mEditor.apply();
    }
}
