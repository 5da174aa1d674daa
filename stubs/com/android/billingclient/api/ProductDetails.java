// Stand-in for Play Billing's ProductDetails (see BillingClient.java), read from products.json.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String productId;
    private final String title;
    private final String productType;
    private final List<SubscriptionOfferDetails> offers = new ArrayList<>();

    ProductDetails(JSONObject json) throws JSONException {
        productId = json.getString("productId");
        title = json.getString("title");
        productType = json.optString("type", BillingClient.ProductType.SUBS);
        JSONArray list = json.getJSONArray("offers");
        for (int i = 0; i < list.length(); i++) {
            offers.add(new SubscriptionOfferDetails(list.getJSONObject(i)));
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Play Billing returns null here for in-app products, but this one returns the offers read
     * from the JSON for any type.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final PricingPhases pricingPhases = new PricingPhases();

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            basePlanId = json.getString("basePlanId");
            offerId = json.isNull("offerId") ? null : json.getString("offerId");
            JSONArray prices = json.getJSONArray("prices");
            for (int i = 0; i < prices.length(); i++) {
                pricingPhases.list.add(new PricingPhase(prices.getString(i)));
            }
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        /**
         * Unlike Play Billing's opaque token, this one is basePlanId, a colon and offerId, and
         * with no offer id the text null follows the colon.
         */
        public String getOfferToken() {
            return basePlanId + ":" + offerId;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list = new ArrayList<>();

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
