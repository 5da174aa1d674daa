// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (obfuscated names), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package app.dispatch2;

import android.util.JsonReader;
import crash.CrashReport;
import java.util.List;
import mapping.ValueMapper;

public class JsonTransform {
    public static Encoder encoder = report -> "";

    public static List<Object> parseArray(JsonReader reader, ValueMapper parser) {
        return null;
    }

    public static Object readFrame(JsonReader reader) {
        return null;
    }

    public interface Encoder {
        String toJson(CrashReport report);
    }
}
