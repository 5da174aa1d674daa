/*
 * Animation update listener that, on each update of a ValueAnimator, passes the i8_2 view, a
 * target view and the animator to a static b1_2 method.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.b1_2;
import com.inmobi.media.i8_2;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final i8_2 adView;
    public final View target;
    public final int variant;

    public ViewAnimationListener(i8_2 adView, View target, int variant) {
        this.adView = adView;
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Variant 0 selects b1_2.a and any other value selects b1_2.b, with the same three
        // arguments either way.
        switch (variant) {
            case 0:
                b1_2.a(adView, target, animation);
                break;
            default:
                b1_2.b(adView, target, animation);
                break;
        }
    }
}
