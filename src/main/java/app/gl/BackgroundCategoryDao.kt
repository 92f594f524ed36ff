package app.gl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.util.Log
import android.view.Surface

/**
 * The EGL core of the render thread: display, context and config (set up by EglInitAction), and
 * the surfaces made with them. [maxVersion] is the highest GLES version asked for; [recordable]
 * asks for a config whose window surfaces a video encoder can take (EGL_RECORDABLE_ANDROID).
 */
class BackgroundCategoryDao(@JvmField val maxVersion: Int, @JvmField val recordable: Boolean) {
    @JvmField
    var display: EGLDisplay? = null

    @JvmField
    var context: EGLContext? = null

    @JvmField
    var config: EGLConfig? = null

    /** An RGBA8888 config for a GLES [version] context, or null when the display has none. */
    fun chooseConfig(version: Int): EGLConfig? {
        var renderableType = EGL14.EGL_OPENGL_ES2_BIT
        if (version >= 3) {
            renderableType = renderableType or EGLExt.EGL_OPENGL_ES3_BIT_KHR
        }
        val attribs = arrayListOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, renderableType,
        )
        if (recordable) {
            attribs += EGL_RECORDABLE_ANDROID
            attribs += 1
        }
        attribs += EGL14.EGL_NONE
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        if (!EGL14.eglChooseConfig(display, attribs.toIntArray(), 0, configs, 0, configs.size, numConfigs, 0) || numConfigs[0] <= 0) {
            Log.w(TAG, "unable to find RGB8888 / $version EGLConfig")
            return null
        }
        return configs[0]
    }

    /** A 1x1 offscreen surface: the render thread's own before any target is attached. */
    fun createSurface(): EGLSurface = createOffscreenSurface(1, 1)

    fun createOffscreenSurface(width: Int, height: Int): EGLSurface {
        val attribs = intArrayOf(EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE)
        val surface = EGL14.eglCreatePbufferSurface(display, config, attribs, 0)
        checkEglError("eglCreatePbufferSurface")
        if (surface == null) throw RuntimeException("surface was null")
        return surface
    }

    /** A window surface drawing into [surface] (an encoder's input surface). */
    fun createWindowSurface(surface: Surface): EGLSurface {
        val eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        checkEglError("eglCreateWindowSurface")
        if (eglSurface == null) throw RuntimeException("surface was null")
        return eglSurface
    }

    fun makeCurrent(surface: EGLSurface) {
        if (display == EGL14.EGL_NO_DISPLAY) {
            Log.d(TAG, "NOTE: makeCurrent w/o display")
        }
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /** Stamps the next frame of a window surface (ns), as the encoder's presentation time. */
    fun setPresentationTime(surface: EGLSurface, nsecs: Long) {
        EGLExt.eglPresentationTimeANDROID(display, surface, nsecs)
        checkEglError("eglPresentationTimeANDROID")
    }

    fun swapBuffers(surface: EGLSurface): Boolean = EGL14.eglSwapBuffers(display, surface)

    fun releaseSurface(surface: EGLSurface) {
        EGL14.eglDestroySurface(display, surface)
    }

    /** Destroys the context and lets go of the display; the helper can be set up again after. */
    fun release() {
        val current = display
        if (current != null && current != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(current, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroyContext(current, context)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(current)
        }
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        config = null
    }

    companion object {
        private const val TAG = "EglCore"

        /** EGLExt.EGL_RECORDABLE_ANDROID (API 26); the same value on older devices. */
        const val EGL_RECORDABLE_ANDROID = 0x3142

        /** Throws when the last EGL call failed. */
        @JvmStatic
        fun checkEglError(msg: String) {
            val error = EGL14.eglGetError()
            if (error != EGL14.EGL_SUCCESS) {
                throw RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error))
            }
        }
    }
}
