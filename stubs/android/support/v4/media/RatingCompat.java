// Stand-in for androidx.media's RatingCompat (androidx.media is not in the build; its (style, value) constructor), only as built by app/dispatch/MultiParcelCreator.kt (kind 8); no logic runs here.
package android.support.v4.media;

public class RatingCompat {
    public RatingCompat(int ratingStyle, float ratingValue) {
    }
}
