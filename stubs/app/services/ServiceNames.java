// Stand-in for kotlinx.serialization's EnumSerializer (internal in kotlinx-serialization-core 1.9.0; its private values), only as called by app/ui/actions/ClickAction.kt (kind 10); no logic runs here.
package app.services;

public class ServiceNames {
    public Enum<?>[] values = new Enum<?>[0];
}
