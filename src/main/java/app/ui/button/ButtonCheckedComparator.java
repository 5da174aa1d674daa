package app.ui.button;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonCheckedComparator implements Comparator {

    public ButtonCheckedComparator(MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }

    @Override
    public final int compare(Object o1, Object o2) {

        MaterialButton b1 = (MaterialButton) o1;
        MaterialButton b2 = (MaterialButton) o2;

        int t = Boolean.valueOf(b1.isChecked()).compareTo(b2.isChecked());
        if(t == 0) {
            t = Boolean.valueOf(b1.isPressed()).compareTo(b2.isPressed());
            if(t == 0) {
                ViewGroup toggleGroup = this.toggleGroup;
                t = Integer.valueOf(toggleGroup.indexOfChild(b1)).compareTo(toggleGroup.indexOfChild(b2));
            }
        }
        return t;
    }

    public final MaterialButtonToggleGroup toggleGroup;
}
