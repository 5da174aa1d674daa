// Stand-in for Firebase datatransport's Transformer (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package transform;

public interface ValueConverter {
    Object apply(Object value);
}
