// Stand-in for the OneSignal SDK's in-app message click event type.
package com.onesignal.inAppMessages;

public interface IInAppMessageClickEvent {
    IInAppMessageClickResult getResult();
}
