/*
 * Draws a texture onto a full-viewport quad with a single GL program. Construction compiles
 * BaseFragmentShader.glsl, links it with glShader1's shader, looks up locations and builds the
 * vertex and texture coordinate buffers, so it needs a current GL context. draw sets the viewport,
 * resets the matrices, applies the rotation, binds the texture and issues four vertices.
 */
package gl.render

import android.opengl.GLES20
import android.opengl.Matrix
import app.gl.GlShader
import app.gl.InfluenceState
import app.gl.ShaderProgram
import java.nio.FloatBuffer

open class FrameRenderer : GlShader(5) {

    val glShader1: ShaderProgram
    val glShader: InfluenceState

    val vertexBuffer: FloatBuffer
    val texCoordBuffer: FloatBuffer
    val flippedTexCoordBuffer: FloatBuffer

    val modelMatrix = FloatArray(16)
    val textureMatrix = FloatArray(16)
    val projectionMatrix = FloatArray(16)

    init {
        glShader1 = ShaderProgram()
        glShader = InfluenceState()
        glShader.compileShader(35632, "BaseFragmentShader.glsl")

        linkProgram(glShader1.glId, glShader.glId)
        glShader1.initLocations(glId)
        // The u_InputTexture location is kept in glShader.priority, and draw later writes sampler
        // unit 0 to it.
        glShader.priority = GLES20.glGetUniformLocation(glId, "u_InputTexture")

        // Four corners spanning -1 to 1 in the order top-left, bottom-left, top-right,
        // bottom-right. With the coordinates (0,0), (0,1), (1,0), (1,1), each corner samples the
        // matching corner of the texture.
        val vertices = floatArrayOf(
            -1f, 1f,
            -1f, -1f,
            1f, 1f,
            1f, -1f
        )
        vertexBuffer = toFloatBuffer(vertices)

        val textureCoordinates = floatArrayOf(
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f
        )
        texCoordBuffer = toFloatBuffer(textureCoordinates)

        // These are the same corners with v reversed, so the image appears mirrored vertically.
        val flippedTextureCoordinates = floatArrayOf(
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f
        )
        flippedTexCoordBuffer = toFloatBuffer(flippedTextureCoordinates)
    }

    fun draw(textureId: Int, outputWidth: Int, outputHeight: Int, flip: Boolean, rotation: Float) {
        GLES20.glUseProgram(glId)
        GLES20.glViewport(0, 0, outputWidth, outputHeight)
        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.setIdentityM(textureMatrix, 0)
        Matrix.setIdentityM(projectionMatrix, 0)
        Matrix.scaleM(modelMatrix, 0, 1f, 1f, 1f)
        // The quad is rotated about the z axis by rotation degrees, and the texture and projection
        // matrices stay identity.
        Matrix.rotateM(modelMatrix, 0, rotation, 0f, 0f, 1f)
        Matrix.translateM(textureMatrix, 0, 0f, 0f, 0f)
        if (modelMatrix.size == 16) {
            GLES20.glUniformMatrix4fv(glShader1.modelMatrixLocation, 1, false, modelMatrix, 0)
        }
        if (textureMatrix.size == 16) {
            GLES20.glUniformMatrix4fv(glShader1.textureMatrixLocation, 1, false, textureMatrix, 0)
        }
        if (projectionMatrix.size == 16) {
            GLES20.glUniformMatrix4fv(glShader1.projectionMatrixLocation, 1, false, projectionMatrix, 0)
        }
        GLES20.glEnableVertexAttribArray(glShader1.positionLocation)
        // The position is reset to 0 so that GL reads from the first vertex on every draw, two
        // floats per vertex.
        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(glShader1.positionLocation, 2, 5126, false, 0, vertexBuffer)

        if (flip) {
            glShader1.setTexCoords(texCoordBuffer)
        } else {
            glShader1.setTexCoords(flippedTexCoordBuffer)
        }

        GLES20.glActiveTexture(33984)
        GLES20.glBindTexture(3553, textureId)
        GLES20.glUniform1i(glShader.priority, 0)
        GLES20.glDrawArrays(5, 0, 4)
        GLES20.glDisableVertexAttribArray(glShader1.positionLocation)
        GLES20.glDisableVertexAttribArray(glShader1.texCoordLocation)
    }
}
