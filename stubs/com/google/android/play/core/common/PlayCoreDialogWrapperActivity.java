// Stand-in for Play Core common's PlayCoreDialogWrapperActivity (com.google.android.play:core-common, not in the local repository), only as named by the served app-update package; nothing starts it here.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
