// Stand-in for an obfuscated Pangle SDK init config, only as read by app/billing/BillingHelper.kt (initSdk); no logic runs here.
package com.bykv.vk.openvk.rk.rk.rk.aAs;

public class a_2 {
    /** The key of this config's init client. */
    public String lgt() {
        return "";
    }

    public String lG() {
        return "";
    }
}
