// Stand-in for Material's package-private textfield ClearTextEndIconDelegate, only as used by
// app/settings/theme/ClickDispatcher.java kind 6; no logic runs here.
package textfield;

import android.widget.EditText;

public class ClearController {
    public EditText editText;

    public void refreshIconState() {
    }
}
