package app.encoder

import app.gl.BackgroundCategoryDao
import config.EncoderConfig

/**
 * A GL render target that the exporter draws its frames into: the encoder's input window (video),
 * the render thread's offscreen surface (image). Frames are drawn after makeCurrent() and handed
 * over by swapBuffers().
 */
interface Encoder {
    val width: Int
    val height: Int

    /** True while the target is attached to a GL context and can take frames. */
    val isActive: Boolean

    /** Attaches the target to the render thread's EGL context and makes it current. */
    fun attach(helper: BackgroundCategoryDao)

    /** Destroys the target's EGL surface (and the window behind it when the target owns it). */
    fun releaseSurface()

    fun makeCurrent()

    fun swapBuffers()

    /** Draws into the target itself again (framebuffer 0) after an offscreen pass. */
    fun bindDefaultFramebuffer()

    /** Settings taken before the first frame; a plain window has none. */
    fun applyConfig(config: EncoderConfig) {}

    /** Starts taking the encoded output; a plain window has no output to take. */
    fun drain() {}

    /** Ends the target after the last frame. */
    fun stop() {
        releaseSurface()
    }
}
