// Stand-in for Play Billing's com.android.billingclient.api.BillingClient, for running under
// Robolectric without the Play Store; only what the app calls. There is no store to pay: the
// products come from products.json beside this file, the purchases query finds none, and a
// billing flow ends with USER_CANCELED. Only a test's own call (recordPurchaseForTest) can
// report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Unlike Play Billing's build, which throws IllegalArgumentException without a purchases
         * listener, this one has no check, and enablePendingPurchases does nothing.
         */
        public BillingClient build() {
            return new StandIn(listener);
        }
    }

    private static StandIn last;

    /** The offer of the last billing flow the app opened, for tests. */
    public static String lastOfferTokenForTest;

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract boolean isReady();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    /** Only for tests: the store reports a paid purchase of this product to the app's listener. */
    public static void recordPurchaseForTest(String orderId, String productId) {
        last.purchases.add(new Purchase(orderId, productId, System.currentTimeMillis()));
        last.listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), new ArrayList<>(last.purchases));
    }

    private static final class StandIn extends BillingClient {
        final PurchasesUpdatedListener listener;
        final List<Purchase> purchases = new ArrayList<>();
        boolean ready;

        StandIn(PurchasesUpdatedListener listener) {
            this.listener = listener;
            last = this;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            ready = true;
            // Setup finishes before startConnection returns, while Play Billing reports it later.
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK));
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> found = new ArrayList<>();
            // A failure reading products.json throws from this call instead of reaching the
            // listener.
            try (InputStream in = BillingClient.class.getResourceAsStream("products.json")) {
                JSONArray products = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.getJSONObject(i);
                    // Only product ids are matched, and the product type asked for is ignored.
                    if (params.productIds.contains(product.getString("productId"))) {
                        found.add(new ProductDetails(product));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK), found);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            // Recorded purchases of both types are returned, whatever type was asked for.
            listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), new ArrayList<>(purchases));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            listener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.OK));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            // Every token succeeds, and consuming leaves the purchase in later query results.
            listener.onConsumeResponse(BillingResult.of(BillingResponseCode.OK), params.purchaseToken);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            lastOfferTokenForTest = params.offerToken;
            // Nothing can be paid here: the user leaves the flow without buying.
            listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED), null);
            return BillingResult.of(BillingResponseCode.OK);
        }
    }
}
