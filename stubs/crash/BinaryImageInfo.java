// Stand-in for Crashlytics' report binary image (Execution.BinaryImage; obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package crash;

public class BinaryImageInfo {
    public BinaryImageInfo(String name, String uuid, long baseAddress, long size) {
    }
}
