// Stand-in for Firebase Performance's Trace (Firebase Performance is not in the build; its Parcel constructor), only as built by app/dispatch/MultiParcelCreator.kt (kind 1); no logic runs here.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Trace {
    public Trace(Parcel parcel, boolean isDataOnly) {
    }
}
