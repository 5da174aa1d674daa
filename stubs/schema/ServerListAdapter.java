// Stand-in for an InMobi SDK internal type (obfuscated, misleading name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package schema;

public class ServerListAdapter {
}
