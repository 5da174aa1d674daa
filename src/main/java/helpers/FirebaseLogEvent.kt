package helpers

import androidx.fragment.app.Fragment
import app.vpn2.AnalyticsLogger

/** Logs an analytics event from a screen. */
fun Fragment.firebaseLogEvent(name: String) = AnalyticsLogger.logEvent(this, name)
