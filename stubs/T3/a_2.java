// Stand-in for an obfuscated Firebase components interface (ComponentFactory), only as implemented by app/billing/BillingHelper.kt.
package T3;

public interface a_2 {
    Object d(H2.j_2 container);
}
