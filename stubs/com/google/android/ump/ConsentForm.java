// Stand-in for Google's UMP consent SDK interface com.google.android.ump.ConsentForm,
// for running under Robolectric without the SDK.
package com.google.android.ump;

/** A consent form; here only its dismissal listener type is used (no form is ever shown). */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** formError is null when the form was dismissed, or not needed, without error. */
        void onConsentFormDismissed(FormError formError);
    }
}
