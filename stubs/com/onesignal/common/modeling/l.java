// Stand-in for the OneSignal SDK's SimpleModelStore (obfuscated name), only as extended by subscriptions/SubscriptionModelStore.kt; no logic runs here.
package com.onesignal.common.modeling;

import java.util.List;

import kotlin.jvm.functions.Function0;
import preferences.PreferencesStore;

public class l<T> {
    public l(Function0<T> create, String name, PreferencesStore prefs) {
    }

    public T get(String id) {
        return null;
    }

    public void replaceAll(List<T> models, String tag) {
    }
}
