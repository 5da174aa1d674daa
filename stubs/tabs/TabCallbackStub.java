// Stand-in for the ICustomTabsCallback.Stub inside androidx.browser's CustomTabsClient.wrapCallback (its callback), only as read by foreground/ServiceStarter.java (kind 1) and app/ui/sheet/DeferredAction.java (default kind); no logic runs here.
package tabs;

public class TabCallbackStub {
    public TabCallback callback;
}
