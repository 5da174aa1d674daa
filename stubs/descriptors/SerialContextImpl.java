// Stand-in for kotlinx.serialization's ContextDescriptor (private in kotlinx-serialization-core 1.9.0, made by the internal withContext), only as called by app/dispatch3/ActionListener.kt (code 14); no logic runs here.
package descriptors;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class SerialContextImpl {
    public SerialContextImpl(SerialDescriptor original, KClass<?> kClass) {
    }
}
