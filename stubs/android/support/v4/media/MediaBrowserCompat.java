// Stand-in for androidx.media's MediaBrowserCompat (androidx.media is not in the build; MediaItem's Parcel constructor), only as built by app/dispatch/MultiParcelCreator.kt (kind 5); no logic runs here.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat {
    public static class MediaItem {
        /**
         * This stub reads nothing from the parcel, unlike androidx.media, which reads flags and a
         * description.
         */
        public MediaItem(Parcel parcel) {
        }
    }
}
