package app.gl

import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * The base vertex shader (shaders/BaseVertexShader.glsl) and, once the program is linked
 * (initLocations), the locations of its matrices and attributes: u_ModelMatrix, u_TextureMatrix,
 * u_ProjectionMatrix, a_Position and a_TexCoord.
 */
class ShaderProgram : GlShader(GLES20.GL_VERTEX_SHADER) {
    var modelMatrixLocation = -1
    var textureMatrixLocation = -1
    var projectionMatrixLocation = -1
    var positionLocation = -1
    var texCoordLocation = -1

    init {
        compileShader(GLES20.GL_VERTEX_SHADER, "BaseVertexShader.glsl")
    }

    /** Reads the locations from the linked [program]. */
    fun initLocations(program: Int) {
        modelMatrixLocation = GLES20.glGetUniformLocation(program, "u_ModelMatrix")
        textureMatrixLocation = GLES20.glGetUniformLocation(program, "u_TextureMatrix")
        projectionMatrixLocation = GLES20.glGetUniformLocation(program, "u_ProjectionMatrix")
        positionLocation = GLES20.glGetAttribLocation(program, "a_Position")
        texCoordLocation = GLES20.glGetAttribLocation(program, "a_TexCoord")
    }

    /** Feeds [buffer] (two floats per vertex) to a_TexCoord. */
    fun setTexCoords(buffer: FloatBuffer) {
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        buffer.position(0)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, buffer)
    }
}
