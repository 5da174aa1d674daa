// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ViewAnimationListener.java; no logic runs here.
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

public class b1_2 {
    public static void a(i8_2 adView, View target, ValueAnimator animation) {}
    public static void b(i8_2 adView, View target, ValueAnimator animation) {}
}
