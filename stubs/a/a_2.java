// Stand-in for an obfuscated Pangle SDK internal (its pending init callback), only as read by app/billing/BillingHelper.kt (initSdk); nothing sets it here.
package a;

public final class a_2 {
    private a_2() {
    }

    /** An H2.c_2 to call after init, or null. */
    public static Object a_5;
}
