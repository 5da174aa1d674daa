// Stand-in for kotlinx.serialization's SerialDescriptorImpl (internal in kotlinx-serialization-core 1.9.0), only as called by app/dispatch3/ActionListener.kt (code 17); no logic runs here.
package descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class SerialDescriptorHolder {
    public SerialDescriptor[] typeParameters;
}
