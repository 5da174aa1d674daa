package com.obbetor.iap.billing.helper.billingPrefernces

/**
 * One row of `purchased_products`.
 */
data class PurchasedProduct(
    val orderId: String,
    val productId: String,
    val purchaseTime: Long
)
