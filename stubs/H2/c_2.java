// Stand-in for an obfuscated Pangle SDK callback, only as called by app/billing/BillingHelper.kt (initSdk).
package H2;

public interface c_2 {
    void a();
}
