// Stand-in for an obfuscated library clock interface (like DataTransport's Clock), only as implemented by app/billing/BillingHelper.kt.
package C0;

public interface d_2 {
    long a();
}
