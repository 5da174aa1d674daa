// Stand-in for Play Billing's BillingFlowParams (see BillingClient.java).
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    String offerToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            // Keeps only the first entry's offer token, and an empty list throws
            // IndexOutOfBoundsException here.
            params.offerToken = list.get(0).offerToken;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }

    public static final class ProductDetailsParams {
        String offerToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails details) {
                // The details are ignored.
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                params.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                return params;
            }
        }
    }
}
