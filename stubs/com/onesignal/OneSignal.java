// Stand-in for the OneSignal SDK's entry point (com.onesignal.OneSignal), for running under
// Robolectric without the push service: it keeps the user the app logs in and the click
// listeners it adds; the runner or a test delivers clicks (Notifications.click, InAppMessages.click).
package com.onesignal;

import com.onesignal.inAppMessages.IInAppMessageClickListener;
import com.onesignal.inAppMessages.IInAppMessageClickEvent;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneSignal {
    /** The external user id of the last login. */
    public static volatile String externalId;

    private OneSignal() {
    }

    public static void login(String externalId) {
        OneSignal.externalId = externalId;
    }

    public static final class Notifications {
        private static final List<INotificationClickListener> listeners = new CopyOnWriteArrayList<>();

        private Notifications() {
        }

        public static void addClickListener(INotificationClickListener listener) {
            listeners.add(listener);
        }

        /** Delivers a notification tap to the listeners (the runner or a test plays the user). */
        public static void click(INotificationClickEvent event) {
            for (INotificationClickListener listener : listeners) listener.onClick(event);
        }
    }

    public static final class InAppMessages {
        private static final List<IInAppMessageClickListener> listeners = new CopyOnWriteArrayList<>();

        private InAppMessages() {
        }

        public static void addClickListener(IInAppMessageClickListener listener) {
            listeners.add(listener);
        }

        /** Delivers an in-app message tap to the listeners. */
        public static void click(IInAppMessageClickEvent event) {
            for (IInAppMessageClickListener listener : listeners) listener.onClick(event);
        }
    }
}
