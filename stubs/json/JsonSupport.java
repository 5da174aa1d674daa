// Stand-in for a kotlinx.serialization.json internal check run before its JsonNames map is built (internal in kotlinx-serialization-json 1.9.0), only as called by app/ui/actions/ClickAction.kt (its else case); no logic runs here.
package json;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

public final class JsonSupport {
    private JsonSupport() {
    }

    public static void validateNames(SerialDescriptor descriptor, Json json) {
    }
}
