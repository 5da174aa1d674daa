// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdValue,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

/** The revenue of one paid event: micros of a currency, and how precise the value is. */
public final class AdValue {

    /** How precise a value is. */
    public interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    /** Built by the stand-in ads when they report a paid event. */
    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
