// Stand-in for the OpenVPN engine's API confirmation screen (de.blinkt.openvpn.api.ConfirmDialog),
// for running under Robolectric without a tunnel: only the two fields the app's
// ConfirmDialogShowListener uses. Nothing here is the app's own.
package de.blinkt.openvpn.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;

public class ConfirmDialog extends Activity {
    /** The dialog's positive button, disabled until the user ticks the box. */
    public Button b;
    /** The dialog shown. */
    public AlertDialog c;
}
