package helpers

import androidx.fragment.app.Fragment
import app.vpn2.UiHelpers

/** Logs an analytics event from a screen. */
fun Fragment.firebaseLogEvent(name: String) = UiHelpers.logEvent(this, name)
