/*
 * One Function0 runs one of several small actions, chosen by selector, and casts target and
 * argument to whatever that action needs. Selectors 0 and 2 supply view-model factories, 1 and 3
 * open preference storage, and 4 removes an observer. Selectors 5 and 6 deliver
 * connection-listener callbacks, and any other value merges received settings into a connection.
 * The merge branch hands a selector-5 instance to p9.b_2.b. A mismatched target or argument fails
 * with ClassCastException.
 */
package app.vpn

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.example.safevpn.ui.connection.ConnectionFragment
import com.example.safevpn.ui.split.SplitTunnelingFragment
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DispatchLambda(
    val selector: Int,
    val target: Any?,
    val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Lambda arity 0 matches Function0, so invoke takes no arguments and all input comes from the
     * three fields.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            // View model factory for ConnectionFragment, preferring the owner's own factory
            val viewModelStoreOwner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ConnectionFragment).defaultViewModelProviderFactory
        }
        1 -> {
            // Private shared preferences with the given name
            val context = target as android.content.Context
            context.getSharedPreferences(argument as String, android.content.Context.MODE_PRIVATE)
        }
        2 -> {
            // View model factory for SplitTunnelingFragment, preferring the owner's own factory
            val viewModelStoreOwner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as SplitTunnelingFragment).defaultViewModelProviderFactory
        }
        // The file name appends ".preferences_pb" to the name, so "settings" becomes
        // "settings.preferences_pb".
        3 -> {
            // Preferences data store file for the given name
            val context = target as android.content.Context
            val name = (argument as e0.a_2).a
            u9.d_2.p(context, name + ".preferences_pb")
        }
        4 -> {
            // Unregisters the observer and stops tracking once no observers remain
            val tracker = (target as e1.d_2).a
            val observer = argument as e1.b_2
            synchronized(tracker.c) {
                // remove returns false for an observer that is not registered, so a duplicate or
                // unknown removal never reaches tracker.d().
                if (tracker.d.remove(observer) && tracker.d.isEmpty()) {
                    tracker.d()
                }
            }
            Unit
        }
        5 -> {
            // Notifies the connection listener of the merged settings
            val connection = target as t9.n_2
            connection.a.a(connection, (argument as Ref.ObjectRef<*>).element as t9.A_2)
            Unit
        }
        // An IOException from the listener is logged at level 4 and then passed to stream.c(2, e).
        // A second IOException from that call is swallowed, so invoke still returns Unit.
        6 -> {
            // Notifies the connection listener of a new stream
            val connection = target as t9.n_2
            val stream = argument as t9.w_2
            try {
                connection.a.c(stream)
            } catch (e: IOException) {
                u9.n_2.i(
                    4,
                    "Http2Connection.Listener failure for " + connection.c,
                    e
                )
                try {
                    stream.c(2, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        else -> {
            // Merges the received settings and grows each stream's write window by the change
            val readerTask = target as t9.j_2
            val settings = argument as t9.A_2
            val newSettingsRef = Ref.ObjectRef<Any?>()
            val connection = readerTask.b
            var delta = 0L
            var streams: Array<t9.w_2>? = null
            // Locks connection.w first and then connection; the order is fixed here.
            synchronized(connection.w) {
                synchronized(connection) {
                    val oldSettings = connection.q
                    // The old settings are applied first and the received ones on top, so received
                    // values override. If a() goes from 100 to 300, delta is 200.
                    val newSettings = t9.A_2().also {
                        it.b(oldSettings)
                        it.b(settings)
                    }
                    newSettingsRef.element = newSettings
                    delta = newSettings.a().toLong() - oldSettings.a()
                    // The streams are snapshotted only when the value changed and streams exist,
                    // so a zero delta leaves them untouched.
                    if (delta != 0L && !connection.b.isEmpty()) {
                        streams = connection.b.values.toTypedArray()
                    }
                    connection.q = newSettingsRef.element as t9.A_2
                    p9.b_2.b(connection.j, connection.c + " onSettings", DispatchLambda(5, connection, newSettingsRef))
                }
                try {
                    connection.w.a(newSettingsRef.element as t9.A_2)
                } catch (e: IOException) {
                    // A failure while writing the merged settings is passed to connection.a(2, 2,
                    // e) rather than thrown.
                    connection.a(2, 2, e)
                }
            }
            // Runs after both connection locks are released, taking each stream's own lock. Only a
            // positive delta calls notifyAll to wake threads waiting on that stream; a negative
            // delta just lowers f.
            streams?.let {
                for (stream in it) {
                    synchronized(stream) {
                        stream.f += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
    }
}
