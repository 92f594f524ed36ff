package app.notify;

import notification.NotificationTarget;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface NotificationDisplay {
    /**
     * The outcome is a Boolean delivered through the given continuation.
     */
    Object displayNotification(@NotNull NotificationTarget notificationTarget, @NotNull Continuation<? super Boolean> continuation);
}
