// Stand-in for an obfuscated Pangle SDK internal (its table of init clients), only as read by app/billing/BillingHelper.kt (initSdk); no logic runs here.
package H1;

import java.util.HashMap;

public final class a_2 {
    private a_2() {
    }

    /** The init clients by config key. */
    public static final HashMap<String, Object> a = new HashMap<>();
}
