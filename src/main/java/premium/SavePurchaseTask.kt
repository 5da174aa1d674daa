/*
 * Copies the purchases the billing client last reported into the purchase database, one row per
 * purchase.
 */
package premium

import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase
import com.obbetor.iap.billing.helper.billingPrefernces.PurchasedProduct
import helpers.BillingHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the purchases the billing client reported in the purchase database.
 */
class SavePurchaseTask(
    private val repository: BillingHelper,
    private val userId: String?,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = PurchaseDatabase.get(repository.context).getPurchaseDao()
        // Iterates a snapshot, so a concurrent replacement of purchases does not disturb the loop.
        for (purchase in BillingHelper.purchases.toList()) {
            // A purchase without an orderId is skipped, and only its first product id is stored.
            dao.insert(PurchasedProduct(purchase.orderId ?: continue, purchase.products.first(), purchase.purchaseTime))
        }
    }
}
