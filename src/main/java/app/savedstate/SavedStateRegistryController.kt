/*
 * Tracks the attach and restore flags for a saved-state owner. performAttach may succeed once, and
 * only while the owner's lifecycle is still INITIALIZED. It runs attachAction, then registers a
 * lifecycle observer, then marks the controller attached.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.dispatch3.ActionListener
import androidx.savedstate.SavedStateRegistryOwner
import app.support.SupportUtils
import java.util.LinkedHashMap

class SavedStateRegistryController(val owner: SavedStateRegistryOwner, val attachAction: ActionListener?) {

	var restoreAllowed = true
	var attached = false
	var restoredState: Bundle? = null
	var restored = false
	val pendingCallbacks = SupportUtils(8)
	val providers = LinkedHashMap<Any?, Any?>()

	fun performAttach() {
		val lifecycle = owner.lifecycle
		check(lifecycle.currentState == Lifecycle.State.INITIALIZED) { "Restarter must be created only during owner's initialization stage" }
		check(!attached) { "SavedStateRegistry was already attached." }
		// A null attachAction throws here, before the observer is added and before attached is
		// set.
		attachAction!!.invoke()
		lifecycle.addObserver(NavLifecycleObserver(this, 0))
		attached = true
	}
}
