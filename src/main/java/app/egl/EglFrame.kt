package app.egl

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.EGLSurface
import android.opengl.GLES20
import app.encoder.Encoder
import app.gl.BackgroundCategoryDao
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * An offscreen EGL surface of the export size: the render thread's target for images, read back
 * with [readPixels].
 */
class EglFrame(
    private val helper: BackgroundCategoryDao,
    override val width: Int,
    override val height: Int,
) : Encoder {

    private var surface: EGLSurface? = helper.createOffscreenSurface(width, height)

    override val isActive: Boolean
        get() = surface != null

    override fun attach(helper: BackgroundCategoryDao) {
        makeCurrent()
    }

    override fun releaseSurface() {
        surface?.let { helper.releaseSurface(it) }
        surface = null
    }

    override fun makeCurrent() {
        helper.makeCurrent(surface ?: throw IllegalStateException("the frame's surface was released"))
    }

    /** An offscreen surface shows nothing: the frame is done once GL has finished drawing it. */
    override fun swapBuffers() {
        GLES20.glFinish()
    }

    override fun bindDefaultFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    /** The frame's pixels, top row first (GL reads bottom-up). Call on the render thread. */
    fun readPixels(): Bitmap {
        makeCurrent()
        val buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        buffer.rewind()
        val upsideDown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        upsideDown.copyPixelsFromBuffer(buffer)
        val flip = Matrix().apply { preScale(1f, -1f) }
        val bitmap = Bitmap.createBitmap(upsideDown, 0, 0, width, height, flip, false)
        if (bitmap !== upsideDown) upsideDown.recycle()
        return bitmap
    }
}
