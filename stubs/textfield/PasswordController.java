// Stand-in for Material's package-private textfield PasswordToggleEndIconDelegate, only as used by
// app/settings/theme/ClickDispatcher.java's default kind; no logic runs here.
package textfield;

import android.widget.EditText;

public class PasswordController {
    public EditText editText;

    public void refreshIconState() {
    }
}
