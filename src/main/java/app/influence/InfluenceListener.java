/*
 * Declares event callbacks for notifications and in-app messages, each taking an id except
 * onInAppMessageDismissed, plus a getter for the current SessionInfluence list.
 */
package app.influence;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InfluenceListener {
    public void onNotificationReceived(@NotNull String notificationId);
    public void onDirectInfluenceFromNotification(@NotNull String notificationId);
    public void onInAppMessageDisplayed(@NotNull String messageId);
    public void onInAppMessageDismissed();
    public void onDirectInfluenceFromIAM(@NotNull String messageId);

    @NotNull
    public List<SessionInfluence> getInfluences();
}
