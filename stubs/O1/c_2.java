// Stand-in for an unidentified obfuscated library interface that app/billing/BillingHelper.kt implements (R8 merged the implementations); none of its members is called.
package O1;

public interface c_2 {
}
