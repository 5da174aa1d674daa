/*
 * Per-frame listener that applies an animator's value to one of three targets chosen by kind: a
 * bottom sheet's shape drawable, a shimmer drawable or a text input layout. Kind 0 and the default
 * expect Float animated values. Kind 1 ignores the value and only forces a redraw.
 */
package app.ui.sheet;

import android.animation.ValueAnimator;

import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

import material.BottomSheetBehavior;
import material.TextInputLayout;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    // Selects which animation target this instance updates.
    public final int kind;
    public final Object target;

    public AnimationUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Skipped when the sheet has no shape drawable, so the animation still runs
                // without one.
                MaterialShapeDrawable shapeDrawable = ((BottomSheetBehavior) this.target).i;
                if (shapeDrawable != null) {
                    shapeDrawable.setInterpolation(floatValue);
                    return;
                }
                return;
            case 1:
                ((ShimmerDrawable) this.target).invalidateSelf();
                return;
            default:
                ((TextInputLayout) this.target).v0.k(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
