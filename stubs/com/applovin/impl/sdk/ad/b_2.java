// Stand-in for an AppLovin SDK internal ad class (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b_2 {
    public static Object D(v4_2 value) {
        return null;
    }

    public static Object G(v4_2 value) {
        return null;
    }

    public static Object H(v4_2 value) {
        return null;
    }

    public static Object I(v4_2 value) {
        return null;
    }

    public static Object J(v4_2 value) {
        return null;
    }

    public static Object u(v4_2 value) {
        return null;
    }

    public static Object y(v4_2 value) {
        return null;
    }
}
