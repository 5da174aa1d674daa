/*
 * Handles back presses for a fragment held in payload by moving through its NavController. It also
 * keeps a list of Cancellables that cancelAll cancels on demand. The (kind, payload, flag)
 * constructor starts disabled, and the (payload, kind) constructor starts enabled.
 */
package app.servers.ui

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.vpn2.findNavController
import cancellation.Cancellable
import com.example.safevpn.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The system back button on a screen ([payload]): [kind] 1 (the connection screen) returns home,
 * 3 (the server list) and 5 (settings) go back to the screen before.
 */
class BackPressCallback(cancelable: Boolean) : OnBackPressedCallback(cancelable) {
    /**
     * Mirrors isEnabled, so setting it to false stops the dispatcher from calling
     * handleOnBackPressed.
     */
    public var cancelable: Boolean
        get() = isEnabled
        set(value) { isEnabled = value }
    public var function: (() -> Unit)? = null
    public var kind: Int = 0
    public var payload: Any? = null

    public constructor(kind: Int, payload: Any?, flag: Boolean) : this(false) {
        this.kind = kind
        this.payload = payload
    }

    public constructor(payload: Any?, kind: Int) : this(true) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * cancelAll walks a snapshot of this list and leaves every entry in place, so a second call
     * cancels them all again.
     */
    public val cancelables: CopyOnWriteArrayList<Cancellable> = CopyOnWriteArrayList()

    public fun cancelAll() {
        val iterator = cancelables.iterator()
        while (iterator.hasNext()) iterator.next().cancel()
    }

    override fun handleOnBackPressed() {
        // payload must be a Fragment, or the cast throws. With no NavController the press is
        // consumed and nothing happens.
        val navController = (payload as Fragment).findNavController() ?: return
        // Passing false keeps homeFragment on the stack and removes only the screens above it.
        if (kind == 1) navController.popBackStack(R.id.homeFragment, false) else navController.navigateUp()
    }
}
