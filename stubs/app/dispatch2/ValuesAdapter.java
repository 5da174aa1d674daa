// Stand-in for an AppLovin SDK internal converter interface (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package app.dispatch2;

public interface ValuesAdapter {
    Object convertFromLong(Object value);
}
