// Stand-in for Play Billing's Purchase (see BillingClient.java).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final String productId;
    private final long purchaseTime;

    Purchase(String orderId, String productId, long purchaseTime) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /** 1: purchased (a purchase here only exists once the store reported it paid). */
    public int getPurchaseState() {
        return 1;
    }

    public boolean isAcknowledged() {
        return false;
    }

    public String getPurchaseToken() {
        // Here the token is the order id; in Play Billing they are separate values.
        return orderId;
    }

    public String getPackageName() {
        return "com.example.safevpn";
    }
}
