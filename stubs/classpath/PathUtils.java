// Stand-in for okio's internal ResourceFileSystem ROOT path, only as read by app/support/SupportUtils.kt.
package classpath;

import okio.Path;

public final class PathUtils {
    private PathUtils() {
    }

    public static final Path ROOT = Path.get("/");
}
