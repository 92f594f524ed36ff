package renderer

import dispatch.TrackSelector

/**
 * A player renderer's shared state: [lock] guards [capabilitiesListener], the track selector
 * told when the renderer's capabilities change.
 */
open class BaseRenderer {
    @JvmField
    val lock = Any()

    @JvmField
    var capabilitiesListener: TrackSelector? = null
}
