package app.language

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData observer; equal to any observer adapter wrapping the same function.
 */
class ObserverDelegate(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality follows the wrapped function, not kind, so re-observing with the same function
     * matches the existing observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false

    override fun hashCode(): Int = function.hashCode()
}
