// Stand-in for Firebase Performance's Counter (Firebase Performance is not in the build; its Parcel constructor), only as built by app/dispatch/MultiParcelCreator.kt (kind 0); no logic runs here.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Counter {
    public Counter(Parcel parcel) {
    }
}
