/*
 * Callback interface told, with a non-null Activity, when one becomes available and when it stops.
 */
package app.lifecycle;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ActivityListener {
    void onActivityAvailable(@NotNull Activity activity);
    void onActivityStopped(@NotNull Activity activity);
}
