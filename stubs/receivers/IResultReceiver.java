// Stand-in for androidx.core's IResultReceiver as its copy reads it (the AIDL descriptor; obfuscated name), only as used by app/dispatch/MultiParcelCreator.kt (kind 14); no logic runs here.
package receivers;

public interface IResultReceiver {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
