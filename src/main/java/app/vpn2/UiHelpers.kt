package app.vpn2

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.safevpn.common.activities.MainActivity

/**
 * The app's extension helpers: analytics events by name, view show/hide, tracked clicks and a
 * NavController lookup that gives null instead of throwing.
 */
object UiHelpers {

    /** Logs [name] to analytics; [owner] is only the caller and is not read. */
    @JvmStatic
    fun logEvent(owner: Any?, name: String) {
        // Nothing is logged while firebaseAnalytics is null.
        MainActivity.firebaseAnalytics?.logEvent(name, null)
    }

    @JvmStatic
    fun logEvent(name: String) = logEvent(null, name)

    @JvmStatic
    fun logAdEvent(owner: Any?, name: String) = logEvent(owner, name)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Marks a premium plan as the one offered. */
    @JvmStatic
    fun highlightPlan(view: View) {
        view.isSelected = true
        view.alpha = 1f
    }

    /** Shows a premium plan as the one not offered. */
    @JvmStatic
    fun dimPlan(view: View) {
        view.isSelected = false
        view.alpha = 0.6f
    }

    /** Shrinks the view a little and lifts it, to make room below it. */
    @JvmStatic
    fun shrinkViewAndMoveUp(view: View) {
        // The lift is 5% of the height at call time: a 200 px view moves up 10 px. Before layout
        // the height is 0, so the view does not move.
        view.animate().scaleX(0.9f).scaleY(0.9f).translationY(-view.height * 0.05f).setDuration(300L).start()
    }

    /** Logs [event] on each click of [view], then runs [onClick]. */
    @JvmStatic
    fun setClickAnalytics(view: View, activity: Activity, event: String, onClick: () -> Unit) {
        // Replaces any earlier click listener on the view.
        view.setOnClickListener {
            logEvent(activity, event)
            onClick()
        }
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController? =
        try {
            // Throws IllegalStateException when the fragment has no NavController; this catch
            // turns that into null.
            NavHostFragment.findNavController(fragment)
        } catch (e: IllegalStateException) {
            null
        }
}
