// Stand-in for the Facebook Audience Network SDK's WrappedParcelable, only as built by app/dispatch/MultiParcelCreator.kt (kind 17); no logic runs here.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    public WrappedParcelable(Parcel parcel) {
    }
}
