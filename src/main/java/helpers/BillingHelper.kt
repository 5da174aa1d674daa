/*
 * Play Billing for the premium subscriptions, with all of its state kept in the companion and
 * shared by every instance. start builds or reuses the single client kept in
 * AppSettings.billingClient, connects, loads product details into products and then restores owned
 * subscriptions. Restored and newly bought purchases both pass through onPurchasesUpdated, which
 * replaces purchases and notifies BillingListener. launchPurchase only works after products has
 * loaded; before that it logs PRODUCT_NOT_EXIST.
 */
package helpers

import android.app.Activity
import android.content.Context
import android.util.Log
import app.settings.AppSettings
import billing.AppFlags
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obbetor.iap.billing.model.ErrorType
import app.billing.BillingHelper as BillingListener

/**
 * The app's Play Billing client: it loads the premium plans, finds the purchases already made
 * (restore) and starts a purchase. Purchases go to [BillingListener.onProductsPurchased].
 */
class BillingHelper(val context: Context) {

    companion object {
        /** The plans of [AppSettings.weeklyPremiumId] and the other premium products. */
        @JvmField
        val productIds = listOf(AppSettings.weeklyPremiumId, "monthly_premium", "yearly_premium")

        /**
         * Empty until the first details query answers, so findOffer and launchPurchase find
         * nothing before then.
         */
        @JvmField
        val products = ArrayList<ProductDetails>()

        /**
         * Only the latest non-empty batch reported; SavePurchaseTask reads it from here.
         */
        @JvmField
        val purchases = ArrayList<Purchase>()

        /** Whether the plans are loaded. */
        @JvmStatic
        var ready = false

        /** The offer of a product: its base plan when [offerId] is null. */
        @JvmStatic
        fun findOffer(productId: String, offerId: String?): ProductDetails.SubscriptionOfferDetails? =
            products.firstOrNull { it.productId == productId }
                ?.subscriptionOfferDetails?.firstOrNull { it.offerId == offerId }

        /** Whether the trial offer of the weekly plan can be bought. */
        @JvmStatic
        fun canUseOffer(activity: Activity): Boolean =
            findOffer(AppSettings.weeklyPremiumId, AppSettings.weeklyTrialPeriod) != null
    }

    /** Connects once, then loads the plans and the purchases already made. */
    fun start(onReady: () -> Unit = {}) {
        AppFlags.repository = this
        // One client serves the whole app. A later instance reuses it along with the listener it
        // was built with.
        val client = AppSettings.billingClient ?: BillingClient.newBuilder(context)
            .setListener { result, list -> onPurchasesUpdated(result, list) }
            .enablePendingPurchases()
            .build()
            .also { AppSettings.billingClient = it }
        // When the client is already connected, onReady runs at once and products and purchases
        // stay as last loaded, without a new query.
        if (client.isReady) {
            onReady()
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // After a failed setup, ready stays false and onReady is never called.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    BillingListener.logBillingError(ErrorType.BILLING_UNAVAILABLE)
                    return
                }
                // Every id is queried as a subscription, so a one-time product under one of these
                // ids would not be returned.
                val productList = productIds.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS).build()
                }
                client.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                ) { _, details ->
                    products.clear()
                    // Replaces the list rather than adding to it, so repeated connections never
                    // duplicate plans.
                    products.addAll(details)
                    ready = true
                    onReady()
                }
                // Restore goes through onPurchasesUpdated with the setup result, which is OK here.
                // A non-empty owned list is therefore reported as purchased, and an empty one only
                // logs "no purchases".
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { _, list -> onPurchasesUpdated(result, list) }
            }

            override fun onBillingServiceDisconnected() {
                // Nothing reconnects here; the next start finds the client not ready and connects
                // again.
                BillingListener.logBillingError(ErrorType.SERVICE_DISCONNECTED)
            }
        })
    }

    /** Opens the store's purchase flow for the plan, with the offer when one is given. */
    fun launchPurchase(activity: Activity, productId: String, offerId: String?) {
        val client = AppSettings.billingClient
        val details = products.firstOrNull { it.productId == productId }
        val offer = findOffer(productId, offerId)
        // All three must exist. An offerId of null selects the offer whose offerId is null, the
        // base plan.
        if (client == null || details == null || offer == null) {
            BillingListener.logBillingError(ErrorType.PRODUCT_NOT_EXIST)
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details).setOfferToken(offer.offerToken).build()
        // The outcome is not returned here; it arrives later through the client's listener in
        // onPurchasesUpdated.
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
    }

    private fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        // Branch order matters. OK with a non-empty list counts as a purchase, USER_CANCELED is
        // caught before the general error, and OK with a null or empty list reaches else.
        when {
            result.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty() -> {
                purchases.clear()
                purchases.addAll(list)
                // The listener receives its own copy, so later changes to purchases do not reach
                // it.
                BillingListener.onProductsPurchased(ArrayList(list))
            }
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                BillingListener.logBillingError(ErrorType.USER_CANCELED)
            result.responseCode != BillingClient.BillingResponseCode.OK ->
                BillingListener.logBillingError(ErrorType.BILLING_ERROR)
            else -> Log.i("billing", "no purchases")
        }
    }
}
