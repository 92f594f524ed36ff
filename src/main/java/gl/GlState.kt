package gl

import android.opengl.GLES20
import android.util.Log

/** Checks of the GL state around work on the render thread. */
object GlState {
    /** Throws when a GL call before this one failed (glGetError is not GL_NO_ERROR). */
    @JvmStatic
    fun check() {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            val message = "GL error: 0x" + Integer.toHexString(error)
            Log.e("GlState", message)
            throw IllegalStateException(message)
        }
    }
}
