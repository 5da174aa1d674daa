// Stand-in for the Firebase Analytics SDK class com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar, only as called by app/billing/BillingHelper.kt; there is no analytics connector here.
package com.google.firebase.analytics.connector.internal;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    /** The component factory's body: the AnalyticsConnector, here none. */
    public static Object zza(H2.j_2 container) {
        return null;
    }
}
