// Stand-in for the OneSignal SDK's OneSignalImp (obfuscated name), only as built by messaging/InternalServiceFactory.kt; no logic runs here.
package com.onesignal.internal;

import android.content.Context;

import kotlin.coroutines.Continuation;
import messaging.MessagingSdk;

public class c_2 implements MessagingSdk {
    @Override
    public Object initWithContext(Context context, Continuation<? super Boolean> continuation) {
        return Boolean.TRUE;
    }
}
