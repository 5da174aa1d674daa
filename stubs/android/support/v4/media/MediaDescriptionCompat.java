// Stand-in for androidx.media's MediaDescriptionCompat (androidx.media is not in the build; its private constructor, i = mDescriptionFwk), only as built by app/dispatch/MultiParcelCreator.kt (kind 6); no logic runs here.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class MediaDescriptionCompat {
    public Object i;

    /**
     * This stub ignores every argument, unlike androidx.media, which keeps them for its getters.
     */
    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, Bitmap iconBitmap, Uri iconUri, Bundle extras, Uri mediaUri) {
    }
}
