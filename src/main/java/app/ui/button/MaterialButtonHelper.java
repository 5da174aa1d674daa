/*
 * Builds and maintains a MaterialButton background as a RippleDrawable over an InsetDrawable
 * around a two-layer LayerDrawable, with a white shape as the ripple mask. updateBackground builds
 * that stack from the current shape, tint, stroke and inset fields and installs it on the button.
 * Other methods reach back into the installed stack by layer index to update shape or stroke in
 * place, and their lookups return null until updateBackground has run.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import material.MaterialButton;

import q4.f_2;
import q4.g_2;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class MaterialButtonHelper {

    public int cornerRadius;
    public final MaterialButton button;
    public PorterDuff.Mode tintMode;

    public g_2 maskDrawable;
    public ShapeAppearanceModel shapeAppearance;

    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean updatedLayout;

    public int rippleAlpha;
    public RippleDrawable rippleDrawable;
    public ColorStateList rippleTint;

    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList backgroundTint;

    public boolean useRippleColorAttr = false;
    public boolean backgroundInitialized = false;
    public boolean isCheckable = false;
    public boolean shouldDrawBackground = true;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Walks ripple layer 0, then the InsetDrawable, then its LayerDrawable; returns null when no
     * ripple exists yet.
     */
    public final g_2 getShapeLayer(boolean checked) {
        RippleDrawable ripple = rippleDrawable;
        if (ripple == null || ripple.getNumberOfLayers() <= 0) return null;
        // true selects layer 0 of the inset layer list, false selects layer 1
        int shapeId = checked ? 0 : 1;
        return (g_2) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(shapeId);
    }

    public final Shapeable getContentShape() {
        RippleDrawable ripple = rippleDrawable;
        // With three or more ripple layers, index 2 is read, otherwise index 1; fewer than two
        // gives null. The ripple from updateBackground has two layers, content and mask, so this
        // returns the mask drawable.
        if (ripple == null || ripple.getNumberOfLayers() <= 1) return null;
        if (rippleDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) rippleDrawable.getDrawable(2);
        }
        return (Shapeable) rippleDrawable.getDrawable(1);
    }

    /**
     * Updates the existing drawables in place instead of rebuilding; before any background exists,
     * it only stores the model for the next updateBackground.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        g_2 unchecked = getShapeLayer(false);
        g_2 checked = getShapeLayer(true);
        Shapeable content = getContentShape();
        if (unchecked != null) unchecked.setShapeAppearanceModel(shapeAppearance);
        if (checked != null) checked.setShapeAppearanceModel(shapeAppearance);
        if (content != null) content.setShapeAppearanceModel(shapeAppearance);
    }

    public final void setInsets(int top, int bottom) {
        View btn = button;
        int paddingStart = btn.getPaddingStart();
        int paddingTop = btn.getPaddingTop();
        int paddingEnd = btn.getPaddingEnd();
        int paddingBottom = btn.getPaddingBottom();
        // Old insets are kept so the padding delta can be computed; for example, a top inset going
        // from 6 to 10 with paddingTop 12 gives 16.
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetTop = top;
        insetBottom = bottom;
        // Rebuilds only while backgroundInitialized is false; otherwise the new insets reach the
        // drawable at the next updateBackground.
        if (!backgroundInitialized) updateBackground();
        // Shift the padding by the change in insets
        btn.setPaddingRelative(paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        g_2 unchecked = new g_2(shapeAppearance);
        unchecked.i(button.getContext());
        unchecked.setTintList(backgroundTint);
        PorterDuff.Mode tint = tintMode;
        if (tint != null) unchecked.setTintMode(tint);
        ColorStateList uncheckedStroke = strokeColor;
        unchecked.a_5.j = strokeWidth;
        unchecked.invalidateSelf();
        f_2 uncheckedState = unchecked.a_5;
        // onStateChange runs only when the stroke list reference changes, so colors are
        // re-resolved for the current state.
        if (uncheckedState.d != uncheckedStroke) {
            uncheckedState.d = uncheckedStroke;
            unchecked.onStateChange(unchecked.getState());
        }

        g_2 checked = new g_2(shapeAppearance);
        checked.setTint(0);
        // The stroke color comes from the theme attribute read through MaterialColors when
        // useRippleColorAttr is set, else 0.
        int color = useRippleColorAttr ? MaterialColors.getColor(button, 2130968878) : 0;
        checked.a_5.j = strokeWidth;
        checked.invalidateSelf();
        ColorStateList checkedStroke = ColorStateList.valueOf(color);
        f_2 checkedState = checked.a_5;
        if (checkedState.d != checkedStroke) {
            checkedState.d = checkedStroke;
            checked.onStateChange(checked.getState());
        }

        // Mask
        maskDrawable = new g_2(shapeAppearance);
        // The opaque mask limits the ripple to the shape's outline.
        maskDrawable.setTint(0xFFFFFFFF);

        // Ripple color
        ColorStateList ripple = rippleTint != null ? rippleTint : ColorStateList.valueOf(0);

        // Layers
        LayerDrawable layered = new LayerDrawable(new Drawable[]{checked, unchecked});
        // Insets apply around both layers, so the drawn background is smaller than the view by
        // these amounts.
        InsetDrawable inset = new InsetDrawable(layered, insetLeft, insetTop, insetRight, insetBottom);
        rippleDrawable = new RippleDrawable(ripple, inset, maskDrawable);

        // Add background
        button.setInternalBackground(rippleDrawable);
        // Re-fetches the unchecked layer from the installed ripple, passes rippleAlpha to k and
        // syncs it with the button's current drawable state.
        g_2 ref = getShapeLayer(false);
        if (ref != null) {
            ref.k(rippleAlpha);
            ref.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colors to the installed layers without rebuilding. The checked
     * layer is updated only when the unchecked one exists, and nothing happens before
     * updateBackground.
     */
    public final void updateStrokeColors() {
        g_2 unchecked = getShapeLayer(false);
        g_2 checked = getShapeLayer(true);

        if (unchecked != null) {
            ColorStateList uncheckedStroke = strokeColor;
            unchecked.a_5.j = strokeWidth;
            unchecked.invalidateSelf();
            f_2 uncheckedState = unchecked.a_5;
            if (uncheckedState.d != uncheckedStroke) {
                uncheckedState.d = uncheckedStroke;
                unchecked.onStateChange(unchecked.getState());
            }
            if (checked != null) {
                int color = useRippleColorAttr ? MaterialColors.getColor(button, 2130968878) : 0;
                checked.a_5.j = strokeWidth;
                checked.invalidateSelf();
                ColorStateList checkedStroke = ColorStateList.valueOf(color);
                f_2 checkedState = checked.a_5;
                if (checkedState.d != checkedStroke) {
                    checkedState.d = checkedStroke;
                    checked.onStateChange(checked.getState());
                }
            }
        }
    }
}
