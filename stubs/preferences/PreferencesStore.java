// Stand-in for the OneSignal SDK's IPreferencesService (obfuscated name), only as passed by subscriptions/SubscriptionModelStore.kt; no logic runs here.
package preferences;

public interface PreferencesStore {
}
