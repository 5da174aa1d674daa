// Stand-in for kotlinx.serialization.json's JsonNullSerializer (internal in kotlinx-serialization-json 1.9.0), only as called by app/services/ServiceFactory.kt (kind 22); no logic runs here.
package elements;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NullElementSerializer {
    private NullElementSerializer() {
    }

    /**
     * Null here; the library's serializer always has a descriptor.
     */
    public static final SerialDescriptor descriptor = null;
}
