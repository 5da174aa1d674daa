// Stand-in for Play Billing's com.android.billingclient.api.BillingClient, for running under
// Robolectric without the Play Store; only what the app calls.
package com.android.billingclient.api;

public abstract class BillingClient {
}
