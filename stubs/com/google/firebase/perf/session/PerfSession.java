// Stand-in for Firebase Performance's PerfSession (Firebase Performance is not in the build; its Parcel constructor), only as built by app/dispatch/MultiParcelCreator.kt (kind 2); no logic runs here.
package com.google.firebase.perf.session;

import android.os.Parcel;

public class PerfSession {
    public PerfSession(Parcel parcel) {
    }
}
