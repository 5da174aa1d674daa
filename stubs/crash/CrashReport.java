// Stand-in for Crashlytics' CrashlyticsReport (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package crash;

import java.nio.charset.Charset;

public class CrashReport {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
