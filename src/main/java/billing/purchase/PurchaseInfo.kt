/*
 * Holds the fields of one store purchase record with value semantics. equals and hashCode both use
 * the same thirteen fields, so equal objects always hash equally and work as keys in hash-based
 * collections. toString prints every field, including purchaseToken and signature.
 */
package billing.purchase

class PurchaseInfo(
    val products: ArrayList<String>,
    val purchaseState: Int,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val packageName: String,
    val developerPayload: String,
    val isAutoRenewing: Boolean,
    val orderId: String?,
    val originalJson: String,
    val purchaseTime: Long,
    val quantity: Int,
    val signature: String,
    val skus: ArrayList<String>,
) {
    /**
     * Two records are equal only when all thirteen fields match. The products and skus lists must
     * also match element by element in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseInfo) return false

        if (products != other.products) return false
        if (purchaseState != other.purchaseState) return false
        if (purchaseToken != other.purchaseToken) return false
        if (isAcknowledged != other.isAcknowledged) return false
        if (packageName != other.packageName) return false
        if (developerPayload != other.developerPayload) return false
        if (isAutoRenewing != other.isAutoRenewing) return false
        if (orderId != other.orderId) return false
        if (originalJson != other.originalJson) return false
        if (purchaseTime != other.purchaseTime) return false
        if (quantity != other.quantity) return false
        if (signature != other.signature) return false
        if (skus != other.skus) return false

        return true
    }

    /**
     * Folds each field into the running result with the usual multiplier of 31. For example, if
     * products hashes to 1 and purchaseState is 2, the result after the second step is 31 * 1 + 2
     * = 33. Every later field is folded in the same way.
     */
    override fun hashCode(): Int {
        var result = products.hashCode()
        result = 31 * result + purchaseState
        result = 31 * result + purchaseToken.hashCode()
        result = 31 * result + isAcknowledged.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + developerPayload.hashCode()
        result = 31 * result + isAutoRenewing.hashCode()
        // A null orderId counts as 0, so records that both lack an order id still hash the same.
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + originalJson.hashCode()
        result = 31 * result + purchaseTime.hashCode()
        result = 31 * result + quantity
        result = 31 * result + signature.hashCode()
        result = 31 * result + skus.hashCode()
        return result
    }

    override fun toString(): String {
        return "ObbetorPurchase(products=$products, purchaseState=$purchaseState, purchaseToken=$purchaseToken, isAcknowledged=$isAcknowledged, packageName=$packageName, developerPayload=$developerPayload, isAutoRenewing=$isAutoRenewing, orderId=$orderId, originalJson=$originalJson, purchaseTime=$purchaseTime, quantity=$quantity, signature=$signature, skus=$skus)"
    }
}
