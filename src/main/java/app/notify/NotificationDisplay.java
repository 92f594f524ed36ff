/*
 * Suspending-style display hook taking a NotificationGenerationJob and a Continuation that
 * receives a Boolean, with an Object return.
 */
package app.notify;

import com.onesignal.notifications.internal.common.NotificationGenerationJob;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface NotificationDisplay {
    Object displayNotification(@NotNull NotificationGenerationJob notificationTarget, @NotNull Continuation<? super Boolean> continuation);
}
