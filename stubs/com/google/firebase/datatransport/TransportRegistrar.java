// Stand-in for Firebase datatransport's TransportRegistrar (obfuscated component factories a/b/c), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.google.firebase.datatransport;

import core.Request;

public class TransportRegistrar {
    public static Object a(Request request) {
        return null;
    }

    public static Object b(Request request) {
        return null;
    }

    public static Object c(Request request) {
        return null;
    }
}
