// Stand-in for firebase-components' ComponentContainer (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package core;

public interface Request {
}
