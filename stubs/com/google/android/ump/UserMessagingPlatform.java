// Stand-in for Google's UMP consent SDK class com.google.android.ump.UserMessagingPlatform,
// for running under Robolectric without the SDK.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the consent SDK. No consent form is ever required here. */
public final class UserMessagingPlatform {

    /**
     * Test switch, not part of the real SDK; the app never sets it. While true,
     * requestConsentInfoUpdate reports onConsentInfoUpdateFailure with a FormError instead of
     * success. Tests that set it reset it afterwards.
     */
    public static volatile boolean failConsentUpdatesForTest = false;

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** The one ConsentInformation of the process. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new PlaceholderConsentInformation();
        }
        return consentInformation;
    }

    /** No form is required: posts listener.onConsentFormDismissed(null) on the main looper. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class PlaceholderConsentInformation implements ConsentInformation {

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // The activity and params are ignored and nothing is fetched; the real SDK requests
            // the consent status over the network.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failConsentUpdatesForTest) {
                    onFailure.onConsentInfoUpdateFailure(new FormError(2, "Consent info update failed (test switch)"));
                } else {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }
    }
}
