// Stand-in for Material's MaterialCalendar (obfuscated name; l_2 = its day frame), only as read by app/ui/sheet/AccessibilityHelper.java (kind 2); no logic runs here.
package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

public class k extends Fragment {
    public View l_2;
}
