// Stand-in for an obfuscated Firebase components interface (ComponentContainer), only as passed through by app/billing/BillingHelper.kt (d).
package H2;

public interface j_2 {
}
