package app.servers.ui

import cancellation.Cancellable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.j_2

class BackPressCallback(cancelable: Boolean) {
    public var cancelable: Boolean = cancelable
    public var function: j_2? = null
    public var kind: Int = 0
    public var payload: Any? = null

    /**
     * flag is ignored. This form always starts not cancelable.
     */
    public constructor(kind: Int, payload: Any?, flag: Boolean) : this(false) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * This form always starts cancelable.
     */
    public constructor(payload: Any?, kind: Int) : this(true) {
        this.kind = kind
        this.payload = payload
    }

    public val cancelables: CopyOnWriteArrayList<Cancellable> = CopyOnWriteArrayList()

    /**
     * The iterator walks a snapshot, so cancellables added or removed during cancel() do not
     * affect this pass.
     */
    public fun cancelAll() {
        val it = cancelables.iterator()
        while (it.hasNext()) it.next().cancel()
    }
}
