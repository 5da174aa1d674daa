// Stand-in for an unidentified obfuscated library callback with one no-argument method, only as implemented by app/billing/BillingHelper.kt.
package p0;

public interface b_2 {
    void e();
}
