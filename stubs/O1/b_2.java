// Stand-in for an obfuscated Pangle SDK init listener, only as passed by app/billing/BillingHelper.kt (initSdk).
package O1;

public interface b_2 {
}
