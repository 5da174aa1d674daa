// Stand-in for an InMobi SDK internal callback interface (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package schema;

import java.util.List;

public interface SchemaHolder {
    void registerSchema(ServerListAdapter provider, List<?> collection);
}
