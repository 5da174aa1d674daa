// Stand-in for kotlinx.serialization's hashCodeImpl (internal in kotlinx-serialization-core 1.9.0), only as called by app/dispatch3/ActionListener.kt (code 17); no logic runs here.
package internals;

import descriptors.SerialDescriptorHolder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialDescriptorFactory {
    private SerialDescriptorFactory() {
    }

    public static int hashCodeOf(SerialDescriptorHolder descriptor, SerialDescriptor[] typeParameters) {
        // Always 0 here; the library derives the hash from the descriptor's contents.
        return 0;
    }
}
