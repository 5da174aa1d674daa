/*
 * Holds a b_2 from the material checkbox package together with a SummaryHelper that stays null
 * until a caller assigns it.
 */
package app.checkbox;

import graphics.SummaryHelper;

public final class CheckBoxHolder {
    public final com.google.android.material.checkbox.b_2 checkBox;
    public SummaryHelper summary;

    public CheckBoxHolder(com.google.android.material.checkbox.b_2 checkBox) {
        this.checkBox = checkBox;
    }
}
