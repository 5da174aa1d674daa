// Stand-in for an InMobi SDK internal video view (obfuscated name), only as called by app/tasks/MediaCallbackTask.java and VideoSizeListener.java; no logic runs here.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class l9_2 extends View {
    public l9_2(Context context) {
        super(context);
    }
    public static void a(l9_2 view) {}
    public static void b(l9_2 view) {}
    public static void c(l9_2 view) {}
    public static void e(l9_2 view) {}
    public static void c(l9_2 view, MediaPlayer player, int width, int height) {}
}
