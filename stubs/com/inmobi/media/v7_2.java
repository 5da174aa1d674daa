// Stand-in for an InMobi SDK internal video view (obfuscated name), only as called by app/tasks/VideoSizeListener.java; no logic runs here.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class v7_2 extends View {
    public v7_2(Context context) {
        super(context);
    }
    public static void a(v7_2 view, MediaPlayer player, int width, int height) {}
}
