// Stand-in for Play Billing's ProductDetailsResponseListener (see BillingClient.java).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, java.util.List<ProductDetails> details);
}
