// Stand-in for Play Billing's AcknowledgePurchaseParams (see BillingClient.java).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Unlike Play Billing, build here accepts a missing purchase token.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
