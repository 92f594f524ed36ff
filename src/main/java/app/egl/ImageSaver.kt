package app.egl

import android.graphics.Bitmap
import app.encoder.Encoder
import app.gl.BackgroundCategoryDao
import com.bumptech.glide.e_2
import gl.GlThread

/**
 * The target of an image export: the render thread's offscreen frame of the export size (set by
 * setRenderSurfaceSize); the drawn frame is read back through [bitmapSource].
 */
class ImageSaver(
    override val width: Int,
    override val height: Int,
    private val progress: e_2,
    private val renderThread: GlThread,
) : Encoder {

    private fun frame(): EglFrame = renderThread.frame ?: throw IllegalStateException("the render surface has no size yet")

    override val isActive: Boolean
        get() = renderThread.frame?.isActive == true

    override fun attach(helper: BackgroundCategoryDao) {
        makeCurrent()
    }

    override fun releaseSurface() {
        frame().releaseSurface()
    }

    /** Before the render surface has its size, the thread's own surface stays current. */
    override fun makeCurrent() {
        renderThread.makeCurrent()
    }

    override fun swapBuffers() {
        renderThread.frame?.swapBuffers()
        if (renderThread.frame != null) progress.z(1f)
    }

    override fun bindDefaultFramebuffer() {
        frame().bindDefaultFramebuffer()
    }

    val bitmapSource = BitmapSource()

    /** Reads the drawn image back on the render thread. */
    inner class BitmapSource {
        suspend fun capture(): Bitmap = renderThread.execute { frame().readPixels() }
    }
}
