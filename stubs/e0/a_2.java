// Stand-in for DataStore's PreferenceDataStoreSingletonDelegate (obfuscated name), only as read by app/vpn/DispatchLambda.kt (selector 3); no logic runs here.
package e0;

public final class a_2 {
    /** The data store's name. */
    public String a;
}
