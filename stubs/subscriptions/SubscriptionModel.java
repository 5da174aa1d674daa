// Stand-in for the OneSignal SDK's SubscriptionModel (the fields its store copies), only as used by subscriptions/SubscriptionModelStore.kt; no logic runs here.
package subscriptions;

public class SubscriptionModel {
    public String id;
    public SubscriptionType type;
    public String sdk;
    public String deviceOS;
    public String carrier;
    public String appVersion;
    public Object status;
}
