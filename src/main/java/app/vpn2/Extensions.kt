package app.vpn2

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The app's view and screen extensions, on top of [UiHelpers]. */
fun View.show() = UiHelpers.show(this)

fun View.hide() = UiHelpers.hide(this)

/** A click that is logged as [event] (when given) before [onClick] runs. */
fun View.trackClick(activity: Activity, event: String, onClick: () -> Unit) =
    UiHelpers.setClickAnalytics(this, activity, event, onClick)

/**
 * Unless both activity and event are given, the click is plain and nothing is logged.
 */
fun View.setSafeOnClickListener(activity: Activity? = null, event: String? = null, onClick: () -> Unit) =
    if (activity != null && event != null) trackClick(activity, event, onClick) else setOnClickListener { onClick() }

/** The screen's NavController, or null when it has none. */
fun Fragment.findNavController(): NavController? = UiHelpers.findNavController(this)

/**
 * The fragment is passed but not read; only the name is logged.
 */
fun Fragment.logEvent(name: String) = UiHelpers.logEvent(this, name)
