package app.surface

import android.opengl.EGL14
import android.opengl.EGLSurface
import android.view.Surface
import app.gl.BackgroundCategoryDao

/**
 * An EGL window surface over [surface] (an encoder's input surface), made with [eglHelper]'s
 * context. [releaseSurface]: the Surface belongs to this window and is released with it.
 */
class EglWindowSurface(
    @JvmField var eglHelper: BackgroundCategoryDao,
    @JvmField var surface: Surface?,
    @JvmField val releaseSurface: Boolean,
) {
    @JvmField
    var eglSurface: EGLSurface = eglHelper.createWindowSurface(surface!!)

    fun makeCurrent() {
        eglHelper.makeCurrent(eglSurface)
    }

    fun setPresentationTime(nsecs: Long) {
        eglHelper.setPresentationTime(eglSurface, nsecs)
    }

    fun swapBuffers(): Boolean = eglHelper.swapBuffers(eglSurface)

    fun release() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            eglHelper.releaseSurface(eglSurface)
            eglSurface = EGL14.EGL_NO_SURFACE
        }
        if (releaseSurface) {
            surface?.release()
        }
        surface = null
    }
}
