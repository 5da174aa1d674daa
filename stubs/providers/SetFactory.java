// Stand-in for firebase-components' LazySet (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package providers;

import deferred.ProviderResult;
import java.util.Set;

public class SetFactory {
    public volatile Set<Object> values;
    public Set<ProviderResult> pendingProviders;
}
