// Stand-in for androidx.media's PlaybackStateCompat (androidx.media is not in the build; its Parcel constructor), only as built by app/dispatch/MultiParcelCreator.kt (kind 13); no logic runs here.
package android.support.v4.media.session;

import android.os.Parcel;

public class PlaybackStateCompat {
    public PlaybackStateCompat(Parcel parcel) {
    }
}
