// Stand-in for an AppLovin SDK internal class with its function interface a_2 (obfuscated names), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.applovin.impl;

public class h3_2 {
    public interface a_2 {
        Object apply(Object value);
    }
}
