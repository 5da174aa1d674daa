// Stand-in for the OneSignal SDK's in-app message click listener type.
package com.onesignal.inAppMessages;

public interface IInAppMessageClickListener {
    void onClick(IInAppMessageClickEvent event);
}
