// Stand-in for the OneSignal SDK's SubscriptionType, only as used by subscriptions/SubscriptionModelStore.kt; no logic runs here.
package subscriptions;

public enum SubscriptionType {
    EMAIL,
    SMS,
    PUSH
}
