// Stand-in for the ad consent SDK, which no registry serves: only the members this app calls.
// An info update succeeds on the main looper, unless a test sets updateError, and ads may then be
// requested unless a test sets consentGiven to false. Before an update, ads may be requested only
// when a test sets consentStored, as if consent was kept from an earlier session.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static boolean consentStored;
    public static boolean consentGiven = true;
    public static FormError updateError;
    private boolean updated;

    /**
     * The activity and params are ignored here; the real SDK sends the params with its update
     * request.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (updateError != null) {
                onFailure.onConsentInfoUpdateFailure(updateError);
                return;
            }
            updated = true;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return updated ? consentGiven : consentStored;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
