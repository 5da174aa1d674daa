package messaging;

import com.onesignal.inAppMessages.IInAppMessagesManager;

import android.content.Context;

import com.onesignal.notifications.INotificationsManager;

import kotlin.coroutines.Continuation;

/**
 * Two initWithContext overloads exist: one takes a key and returns a boolean, the other takes a
 * Continuation and returns Object.
 */
public interface MessagingClient {
    boolean initWithContext(Context context, String key);
    void login(String userId);
    /**
     * Overload of login that also passes an email with the user id.
     */
    void login(String userId, String email);
    IInAppMessagesManager getInAppMessages();
    INotificationsManager getNotifications();
    Object initWithContext(Context context, Continuation continuation);
}
