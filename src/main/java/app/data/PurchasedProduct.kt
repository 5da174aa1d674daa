/*
 * Immutable value for one purchase; every field is nullable except id and purchaseTime.
 */
package app.data

data class PurchasedProduct(
    val id: Int,
    val orderId: String?,
    val productId: String?,
    val basePlanId: String?,
    val offerId: String?,
    val title: String?,
    val type: String?,
    val duration: String?,
    val price: String?,
    val priceMicro: Long?,
    val currencyCode: String?,
    val purchaseTime: Long
)
