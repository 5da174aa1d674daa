// Stand-in for Google's UMP consent SDK class com.google.android.ump.FormError,
// for running under Robolectric without the SDK.
package com.google.android.ump;

/** An error of the consent SDK (here only from the failConsentUpdatesForTest switch). */
public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "FormError{errorCode=" + errorCode + ", message=" + message + "}";
    }
}
