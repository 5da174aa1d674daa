package app.ads

/**
 * Whether a rewarded-ad flow is in progress.
 */
object BillingClient {
    var isRewardedFlowActive = false
}
