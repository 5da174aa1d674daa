/*
 * Wraps a Context and overrides nothing, so all calls reach the wrapped context.
 */
package app.prefs;

import android.content.Context;
import android.content.ContextWrapper;

public final class PingServiceContext extends ContextWrapper {
    public PingServiceContext(Context context) {
        super(context);
    }
}
