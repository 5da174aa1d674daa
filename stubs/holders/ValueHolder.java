// Stand-in for an unidentified library holder (obfuscated name), only as read by
// splash/SplashProgressListener.kt kind 0; no logic runs here.
package holders;

public class ValueHolder {
    public Object value;
}
