package app.splash

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.vpn2.UiHelpers
import app.data.SharedPrefs
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.splash.fragment.SplashFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Callback whose behaviour is chosen by [kind]:
 *  - 0: after the splash interstitial, logs the splash_inter_display event on an impression,
 *    re-syncs the selected server when enabled and navigates on.
 *  - any other value: once the fragment has a view lifecycle owner and is not pending a pop,
 *    attaches the navigator's view-lifecycle observer for the back stack entry.
 *
 * @property kind Which behavior block to run.
 */
class SplashCallback(
    private val owner: Any?,
    private val fragment: Fragment,
    private val activity: Any?,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 expects owner to be a CoroutineScope; any other type fails the cast.
                val scope = owner as CoroutineScope
                if ((value as String?) == "inter_impression") {
                    // An analytics failure is only logged so navigation still happens.
                    try {
                        UiHelpers.logEvent(scope, "splash_inter_display")
                    } catch (e: Throwable) {
                        e.localizedMessage?.let { Log.d("TryCatch", it) }
                    }
                }
                if (state.AppContextHolder.isOnboarding()) {
                    val server = MainActivity.selectedServer
                    // The tag is force-unwrapped, so a selected server without a tag throws here
                    // before navigating.
                    if (server != null) {
                        val holder = SharedPrefs(activity as FragmentActivity)
                        holder.setServer(server)
                        val tag = MainActivity.selectedServerTag!!
                        holder.setServerTag(tag)
                    }
                }
                (fragment as SplashFragment).navigateToDestination()
            }
            else -> {
                // For other kinds a null owner value means no view exists yet, so nothing is
                // attached.
                val lifecycleOwner = value as LifecycleOwner?
                val navigator = owner as u0.f_2
                val pendingOps = navigator.g
                // Skip fragments that are already waiting to be popped
                val isPopped = pendingOps.any { (it as Pair<*, *>).first == fragment.tag }
                if (lifecycleOwner != null && !isPopped) {
                    val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
                    // Observers are attached only once the view lifecycle has reached at least
                    // CREATED.
                    if (viewLifecycle.currentState >= Lifecycle.State.CREATED) {
                        val entry = activity as s0.h_2
                        viewLifecycle.addObserver(navigator.i.invoke(entry) as LifecycleObserver)
                    }
                }
            }
        }
        return kotlin.Unit
    }
}
