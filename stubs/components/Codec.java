// Stand-in for firebase-components' ComponentFactory (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package components;

import core.Request;

public interface Codec {
    Object extractFromRequest(Request request);
}
