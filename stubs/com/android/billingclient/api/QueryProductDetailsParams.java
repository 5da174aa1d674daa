// Stand-in for Play Billing's QueryProductDetailsParams (see BillingClient.java).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    final List<String> productIds = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryProductDetailsParams params = new QueryProductDetailsParams();

        public Builder setProductList(List<Product> products) {
            // Each call appends here; Play Billing's setProductList replaces the list.
            for (Product product : products) {
                params.productIds.add(product.productId);
            }
            return this;
        }

        public QueryProductDetailsParams build() {
            return params;
        }
    }

    public static final class Product {
        String productId;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Product product = new Product();

            public Builder setProductId(String productId) {
                product.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                // The type is ignored here, while Play Billing stores it with each product.
                return this;
            }

            public Product build() {
                return product;
            }
        }
    }
}
