// Stand-in for a Material Components date picker internal (obfuscated name), only as called by
// app/settings/theme/ClickDispatcher.java kind 3; no logic runs here.
package com.google.android.material.datepicker;

public class l {
    public void e() {
    }
}
