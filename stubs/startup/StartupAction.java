// Stand-in for a Crashlytics startup continuation's owner (its controller; obfuscated name), only as read by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package startup;

public class StartupAction {
    public Object controller;
}
