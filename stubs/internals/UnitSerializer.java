// Stand-in for kotlinx.serialization's ObjectSerializer (internal in kotlinx-serialization-core 1.9.0), only as called by app/dispatch3/ActionListener.kt (code 18); no logic runs here.
package internals;

public class UnitSerializer {
}
