/*
 * Orders toggle-group buttons by three keys in turn: checked state, then pressed state, then child
 * index in the group. Boolean comparison puts false before true, so unchecked buttons sort before
 * checked ones.
 */
package app.ui.button;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonCheckedComparator implements Comparator {

    public ButtonCheckedComparator(MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }

    @Override
    public final int compare(Object o1, Object o2) {

        MaterialButton first = (MaterialButton) o1;
        MaterialButton second = (MaterialButton) o2;

        int result = Boolean.valueOf(first.isChecked()).compareTo(second.isChecked());
        if(result == 0) {
            result = Boolean.valueOf(first.isPressed()).compareTo(second.isPressed());
            if(result == 0) {
                // Ties on both states fall back to view order; for example, two unchecked,
                // unpressed buttons at indexes 1 and 3 compare as negative.
                result = Integer.valueOf(toggleGroup.indexOfChild(first)).compareTo(toggleGroup.indexOfChild(second));
            }
        }
        return result;
    }

    public final MaterialButtonToggleGroup toggleGroup;
}
