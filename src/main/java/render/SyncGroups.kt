package render

import android.window.SurfaceSyncGroup

object SyncGroups {
    /** A new surface sync group under the name media3's player view gives it. */
    @JvmStatic
    fun create(): SurfaceSyncGroup = SurfaceSyncGroup("exo-sync-b-334901521")
}
