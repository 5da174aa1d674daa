// Stand-in for androidx.media's MediaMetadataCompat (androidx.media is not in the build; its Parcel constructor), only as built by app/dispatch/MultiParcelCreator.kt (kind 7); no logic runs here.
package android.support.v4.media;

import android.os.Parcel;

public class MediaMetadataCompat {
    public MediaMetadataCompat(Parcel parcel) {
    }
}
