package render2

import functions.NoArgAction

/**
 * What a clip draws with, on the GL render thread: update() sets the frame's alpha and time,
 * render() brings its content up to date, drawLayer() draws it into the target bound by
 * setRenderTarget; isReady() tells whether the content for the frame is there.
 */
interface DrawerSource {
    fun applyState()

    fun resize(width: Int, height: Int)

    fun release()

    fun update(alpha: Float, timestamp: Long)

    fun render(): Boolean

    fun drawLayer(width: Int, height: Int, setRenderTarget: NoArgAction, upright: Boolean)

    fun isReady(): Boolean

    /** Creates the drawer's GL buffers at a size; a drawer without buffers of its own resizes. */
    fun allocateBuffers(width: Int, height: Int) {
        resize(width, height)
    }
}
