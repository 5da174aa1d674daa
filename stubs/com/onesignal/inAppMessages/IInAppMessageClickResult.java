// Stand-in for the OneSignal SDK's in-app message click result: the tapped link and action.
package com.onesignal.inAppMessages;

public interface IInAppMessageClickResult {
    String getUrl();

    String getActionId();
}
