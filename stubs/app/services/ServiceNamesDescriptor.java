// Stand-in for kotlinx.serialization's EnumDescriptor (internal in kotlinx-serialization-core 1.9.0), only as called by app/ui/actions/ClickAction.kt (kind 10); no logic runs here.
package app.services;

public class ServiceNamesDescriptor {
    public ServiceNamesDescriptor(String serialName, int elementsCount) {
    }

    public void addElement(String name, boolean isOptional) {
    }
}
