// Stand-in for the OneSignal SDK's entry point (com.onesignal.OneSignal), for running under
// Robolectric without the push service: it records the app id it is started with, keeps the user
// the app logs in and the click listeners it adds; the runner or a test delivers clicks
// (Notifications.click, InAppMessages.click).
package com.onesignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.inAppMessages.IInAppMessageClickListener;
import com.onesignal.inAppMessages.IInAppMessageClickEvent;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneSignal {
    /** The external user id of the last login. */
    public static volatile String externalId;

    /** The app id and the app's context the SDK was started with (null before). */
    public static volatile String appId;
    private static volatile Context appContext;

    private OneSignal() {
    }

    public static void initWithContext(Context context, String appId) {
        OneSignal.appContext = context.getApplicationContext();
        OneSignal.appId = appId;
    }

    /**
     * Only stores the id here; the SDK also switches to that user and syncs it with its server.
     */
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

        /**
         * Delivers a notification tap to the listeners (the runner or a test plays the user), then,
         * as the SDK does by default, opens the app: its launch intent is started as a new task.
         * Here the notification's additional data goes along as string extras (so "screen" names
         * the screen to open); the runner or a test hands the started intent to the activity.
         */
        public static void click(INotificationClickEvent event) {
            for (INotificationClickListener listener : listeners) listener.onClick(event);
            Context context = appContext;
            if (context == null) return;
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) return;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            JSONObject data = event.getNotification() == null ? null : event.getNotification().getAdditionalData();
            if (data != null) {
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    intent.putExtra(key, data.optString(key));
                }
            }
            context.startActivity(intent);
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
