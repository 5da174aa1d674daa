// Stand-in for an IronSource SDK internal controller class (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 controller, String value) {
    }
}
