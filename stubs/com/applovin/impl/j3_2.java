// Stand-in for an AppLovin SDK internal class (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.applovin.impl;

public class j3_2 {
    public static Object b(long value) {
        return null;
    }
}
