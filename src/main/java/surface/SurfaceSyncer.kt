package surface

import android.window.SurfaceSyncGroup

/**
 * Keeps a player view's surface in step with its window while it resizes (media3's
 * SurfaceSyncGroupCompatV34): the sync group of the current change.
 */
class SurfaceSyncer {
    var syncGroup: SurfaceSyncGroup? = null
}
