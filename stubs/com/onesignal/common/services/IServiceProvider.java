// Stand-in for the OneSignal SDK's IServiceProvider, only as used through messaging/ServiceLocator.kt; no logic runs here.
package com.onesignal.common.services;

public interface IServiceProvider {
    <T> T getService(Class<T> c);
}
