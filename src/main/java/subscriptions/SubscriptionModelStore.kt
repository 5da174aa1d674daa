package subscriptions

import com.onesignal.common.modeling.l

import preferences.PreferencesStore

/**
 * Persists its models under the "subscriptions" key through prefs; new entries start from a
 * default SubscriptionModel.
 */
open class SubscriptionModelStore(prefs: PreferencesStore) : l<SubscriptionModel>(
    { SubscriptionModel() },
    "subscriptions",
    prefs,
) {
    override fun replaceAll(
        models: List<SubscriptionModel>,
        tag: String,
    ) {
        // Any tag other than "HYDRATE" replaces the whole set unchanged.
        if (tag != "HYDRATE") {
            super.replaceAll(models, tag)
            return
        }

        // If we are replacing after a "hydrate" tag, we continue to keep whatever
        // our property values are for push status.
        synchronized(models) {
            for (model in models) {
                // Only the first push subscription in the list is examined; the break below stops
                // the loop after it, whether or not a stored copy existed.
                if (model.type == SubscriptionType.PUSH) {
                    val pushSub = this.get(model.id)
                    if (pushSub != null) {
                        // continue to keep our current values, iff we have previous values
                        model.sdk = pushSub.sdk
                        model.deviceOS = pushSub.deviceOS
                        model.carrier = pushSub.carrier
                        model.appVersion = pushSub.appVersion
                        model.status = pushSub.status
                    }
                    break
                }
            }

            // Runs inside the lock on models, so the push values copied above are what get stored.
            super.replaceAll(models, tag)
        }
    }
}
