// Stand-in for a push-messaging SDK internal class (OneSignal, probably; obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package messaging;

public class MessageRouter {
    public static void handleMessage(MessageRouter router, String message) {
    }
}
