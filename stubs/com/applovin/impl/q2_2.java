// Stand-in for an AppLovin SDK internal class (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.applovin.impl;

public class q2_2 {
    public static Object u(v4_2 value) {
        return null;
    }

    public static Object v(v4_2 value) {
        return null;
    }

    public static Object w(v4_2 value) {
        return null;
    }

    public static Object x(v4_2 value) {
        return null;
    }

    public static Object y(v4_2 value) {
        return null;
    }
}
