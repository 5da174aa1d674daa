// Stand-in for androidx.core's IResultReceiver.Stub (read only to load the class; obfuscated name), only as read by app/dispatch/MultiParcelCreator.kt (kind 14); no logic runs here.
package receivers;

public class ReceiverStub {
    public static int code;
}
