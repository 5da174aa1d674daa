// Stand-in for the Facebook Audience Network SDK's MediaViewListener, only as implemented by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package com.facebook.ads;

public interface MediaViewListener {
    void onComplete(MediaView view);

    void onEnterFullscreen(MediaView view);

    void onExitFullscreen(MediaView view);

    void onFullscreenBackground(MediaView view);

    void onFullscreenForeground(MediaView view);

    void onPause(MediaView view);

    void onPlay(MediaView view);

    void onVolumeChange(MediaView view, float volume);
}
