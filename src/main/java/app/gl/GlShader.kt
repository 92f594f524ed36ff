/*
 * Wraps an OpenGL ES 2.0 object handle in glId. compileShader reads a GLSL asset from the shaders
 * folder, compiles it and keeps the shader handle. linkProgram links already compiled shader
 * handles and then stores the program handle in glId instead. glId also serves as a bit set for
 * addFlags and hasFlags, and for kind 3 as a packed four-character code that toString prints. GL
 * calls need a current GL context on the calling thread.
 */
package app.gl

import app.core.ContextHolder
import android.opengl.GLES20
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.HashMap

abstract class GlShader {
    @JvmField
    var glId: Int = 0
    @JvmField
    val kind: Int

    /**
     * ORs the bits into glId, so earlier bits are kept and repeating the same flags changes
     * nothing.
     */
    open fun addFlags(flags: Int) {
        glId = flags or glId
    }

    /**
     * True only when every requested bit is set: with glId 0b0110, flags 0b0100 gives true, 0b1100
     * gives false, and 0 always gives true.
     */
    open fun hasFlags(flags: Int): Boolean =
        (glId and flags) == flags

    constructor() {
        kind = 0
        HashMap<Any, Any>()
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(glId: Int, kind: Int) {
        this.kind = kind
        this.glId = glId
    }

    fun compileShader(shaderType: Int, assetName: String?) {
        var inputStream: InputStream? = null
        val shaderId = IntArray(1)
        var shaderSource: String? = null
        val assetPaths = arrayOf(android.support.v4.media.session.a_2.D("shaders/", assetName))
        val shaderHandle = GLES20.glCreateShader(shaderType)
        // glId takes the new handle before reading, so it is already set when a later failure
        // overwrites it with -1.
        glId = shaderHandle

        val shaderStringBuilder = StringBuilder()
        var reader: BufferedReader? = null
        try {
            // Lines from every path go into one builder, each ended by a newline, so the compiler
            // sees the original line breaks.
            for (assetPath in assetPaths) {
                inputStream = ContextHolder.instance.context.assets.open(assetPath)
                reader = BufferedReader(InputStreamReader(inputStream))

                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    shaderStringBuilder.append(line)
                    shaderStringBuilder.append("\n")
                }
            }

            shaderSource = shaderStringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed read releases the created shader and sets glId to -1 before returning, so
            // compilation is skipped.
            GLES20.glDeleteShader(shaderHandle)
            glId = -1
            return
        } finally {
            // the stream is only closed once the reader has closed cleanly
            try {
                reader?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Reading succeeded when control reaches here, so shaderSource holds the whole text.
        GLES20.glShaderSource(shaderHandle, shaderSource)
        GLES20.glCompileShader(glId)
        GLES20.glGetShaderiv(glId, GLES20.GL_COMPILE_STATUS, shaderId, 0)

        // A zero compile status sets glId to -1 but leaves the shader object alive.
        if (shaderId[0] == 0) {
            glId = -1

            Log.e("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shaderHandle))
        }
    }

    fun linkProgram(vararg shaderArgs: Int) {
        val shaderId = IntArray(1)
        val programId = GLES20.glCreateProgram()

        for (shaderArg in shaderArgs) {
            GLES20.glAttachShader(programId, shaderArg)
        }

        GLES20.glLinkProgram(programId)
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, shaderId, 0)

        // On link failure glId keeps its earlier value and the attached shaders stay undeleted.
        if (shaderId[0] <= 0) {
            Log.e("Load Program", "Linking Failed")
            return
        }

        // Once linked, the program holds the compiled code, so the shader objects can be released.
        for (shaderArg in shaderArgs) {
            GLES20.glDeleteShader(shaderArg)
        }

        glId = programId
    }

    override fun toString(): String {
        // kind 3 holds a four-character code in glId
        return if (kind == 3) {
            fourCcToString(glId)
        } else super.toString()
    }

    companion object {
        @JvmStatic
        fun getAlpha(color: Int): Int = color shr 24 and 255

        @JvmStatic
        fun toFloatBuffer(coords: FloatArray): FloatBuffer {
            // Four bytes per float, so three coordinates need a 12-byte direct buffer.
            val byteBuffer = ByteBuffer.allocateDirect(coords.size * Float.SIZE_BYTES)
            byteBuffer.order(ByteOrder.nativeOrder())
            val buffer = byteBuffer.asFloatBuffer()
            buffer.put(coords)
            (buffer as Buffer).position(0)
            return buffer
        }

        @JvmStatic
        fun fourCcToString(value: Int): String {
            val build = StringBuilder()
            // The highest byte becomes the first character, so 0x41424344 yields "ABCD".
            build.append(((value shr 24) and 0xFF).toChar())
                .append(((value shr 16) and 0xFF).toChar())
                .append(((value shr 8) and 0xFF).toChar())
                .append(((value) and 0xFF).toChar())
            return build.toString()
        }
    }
}
