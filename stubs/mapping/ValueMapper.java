// Stand-in for Crashlytics' ObjectParser (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package mapping;

import android.util.JsonReader;
import java.io.IOException;

public interface ValueMapper {
    Object readFromJson(JsonReader reader) throws IOException;
}
