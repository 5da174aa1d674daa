package app.ads

/**
 * Whether a rewarded-ad flow is in progress.
 */
object RewardedAdFlow {
    /**
     * A plain flag with no locking; keep its reads and writes on one thread.
     */
    var isRewardedFlowActive = false
}
