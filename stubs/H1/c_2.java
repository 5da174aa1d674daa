// Stand-in for an obfuscated Pangle SDK internal (one init client), only as called by app/billing/BillingHelper.kt (initSdk); no logic runs here.
package H1;

import android.content.Context;

public final class c_2 {
    public c_2(Context context, com.bykv.vk.openvk.rk.rk.rk.aAs.a_2 config) {
    }

    /** Adds an init listener. */
    public void d(O1.b_2 listener) {
    }
}
