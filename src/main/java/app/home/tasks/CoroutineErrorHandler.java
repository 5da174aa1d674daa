/*
 * Coroutine exception handler whose mode decides the outcome: for modes 0 to 4 the exception is
 * silently dropped, and for any other mode it is logged with its stack trace under the
 * CoroutineException tag.
 */
package app.home.tasks;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int mode;

    /**
     * The caller supplies the context key under which this element is found in a coroutine
     * context.
     */
    public CoroutineErrorHandler(CoroutineContext.Key<?> key, int mode) {
        super(key);
        this.mode = mode;
    }

    /**
     * Registers under the standard CoroutineExceptionHandler key with mode 5, which falls through
     * to the logging branch.
     */
    public CoroutineErrorHandler() {
        super(CoroutineExceptionHandler.Key);
        this.mode = 5;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return;
            default:
                Log.e("CoroutineException", "Error: " + exception.getLocalizedMessage(), exception);
                return;
        }
    }
}
