// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.inmobi.media;

import java.util.List;
import schema.ServerListAdapter;

public class ub {
    public static void a(ServerListAdapter provider, List<?> collection) {
    }

    public static void b(ServerListAdapter provider, List<?> collection) {
    }
}
