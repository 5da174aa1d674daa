package ads

/**
 * Whether the billing client is connected; the splash marks it when it starts.
 */
object BillingClientLifecycle {
    @JvmField
    var isConnected = false
}
