package media

import java.util.concurrent.atomic.AtomicBoolean

/** A frame-available flag that a SurfaceTexture listener (FrameListener) sets for its consumer. */
open class FlagHolder {
    val frameReady = AtomicBoolean(false)
}
