/*
 * Video size listener that forwards the player and its new width and height to a static handler,
 * along with the view it was built with.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.l9_2;
import com.inmobi.media.v7_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int variant;
    public final View view;

    public VideoSizeListener(int variant, View view) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Variant 0 treats the view as l9_2 and any other value treats it as v7_2. The view's
        // class must match, or the cast fails on the first size change.
        switch (variant) {
            case 0:
                l9_2.c((l9_2) view, mp, width, height);
                break;
            default:
                v7_2.a((v7_2) view, mp, width, height);
                break;
        }
    }
}
