// Stand-in for the billing-helper library's debug log (obfuscated name), only as called by billing2/ProductFetcher.java and billing2/PurchaseFetcher.java.
package V4;

import android.util.Log;

public final class u0_2 {
    private u0_2() {
    }

    public static void J(String message) {
        Log.d("billing", message);
    }
}
