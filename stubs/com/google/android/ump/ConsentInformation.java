// Stand-in for Google's UMP consent SDK interface com.google.android.ump.ConsentInformation,
// for running under Robolectric without the SDK.
package com.google.android.ump;

import android.app.Activity;

/** The consent state of the app; from UserMessagingPlatform.getConsentInformation. */
public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /**
     * Posts onSuccess on the main looper (onFailure instead while
     * UserMessagingPlatform.failConsentUpdatesForTest is set).
     */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);
}
