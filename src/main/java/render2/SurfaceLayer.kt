/*
 * Owns a SurfaceTexture bound to an external OES texture, plus a Surface over it. render paints
 * the drawer's content onto the Surface's hardware canvas, and once the producer signals a frame,
 * latchFrame copies that frame into the texture. drawLayer draws the texture as a full-screen
 * triangle strip with the external-texture fragment shader. frameAvailable decides whether render
 * paints or latches, and the three counters together with ready decide isReady.
 * createSurfaceTexture must run on the GL thread before rendering; release tears everything down
 * and resize rebuilds it.
 */
package render2

import functions.NoArgAction
import functions.ThreeArgFunction
import app.gl.GlShader
import app.gl.InfluenceState
import app.gl.ShaderProgram

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES20.glActiveTexture
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glDeleteTextures
import android.opengl.GLES20.glDisableVertexAttribArray
import android.opengl.GLES20.glDrawArrays
import android.opengl.GLES20.glEnableVertexAttribArray
import android.opengl.GLES20.glGenTextures
import android.opengl.GLES20.glGetUniformLocation
import android.opengl.GLES20.glTexParameterf
import android.opengl.GLES20.glTexParameteri
import android.opengl.GLES20.glUniform1i
import android.opengl.GLES20.glUniformMatrix4fv
import android.opengl.GLES20.glUseProgram
import android.opengl.GLES20.glVertexAttribPointer
import android.opengl.GLES20.glViewport
import android.opengl.Matrix
import android.view.Surface

import java.nio.FloatBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class SurfaceLayer(onDraw: TriCallback) : GlShader(GLES20.GL_TRIANGLE_STRIP), DrawerSource {

    var texture: SurfaceTexture? = null
    var surface: Surface? = null
    var canvas: Canvas? = null
    /**
     * Both values are passed unchanged to the drawer on each canvas pass.
     */
    var alpha = 0f
    var timestamp = 0L

    val vertexShader: ShaderProgram = ShaderProgram()

    val fragmentShader = InfluenceState().apply {
        compileShader(GLES20.GL_FRAGMENT_SHADER, "BaseFragmentShaderExt.glsl")
    }

    /**
     * Clip-space corners in strip order: top-left, bottom-left, top-right, bottom-right.
     */
    val vertexBuffer: FloatBuffer = toFloatBuffer(floatArrayOf(
        -1f, 1f,
        -1f, -1f,
        1f, 1f,
        1f, -1f))

    /**
     * Pairs with vertexBuffer corner by corner: top-left gets (0,0) and bottom-right gets (1,1).
     */
    val texCoordBuffer: FloatBuffer = toFloatBuffer(floatArrayOf(
        0f, 0f,
        0f, 1f,
        1f, 0f,
        1f, 1f))

    /**
     * Uses the same corners with v swapped, which mirrors the image vertically.
     */
    val flippedTexCoordBuffer: FloatBuffer = toFloatBuffer(floatArrayOf(
        0f, 1f,
        0f, 0f,
        1f, 1f,
        1f, 0f))

    /**
     * All three are reset to identity on every drawLayer; scaling by 1 and translating by 0 leave
     * them unchanged.
     */
    val scaleMatrix = FloatArray(16)
    val translateMatrix = FloatArray(16)
    val identityMatrix = FloatArray(16)

    /**
     * init overwrites this with the constructor's onDraw, so the kind-0 default is replaced before
     * any use.
     */
    var drawer: ThreeArgFunction = TriCallback(this, 0)
    var textureId = -1
    val textureIds = IntArray(1)
    /**
     * The frame listener sets this, possibly from another thread, so it is atomic; only
     * latchFrame's compareAndSet clears it.
     */
    val frameAvailable = AtomicBoolean(false)
    val ready = AtomicBoolean(false)
    val requestedCount = AtomicInteger(0)
    val renderedCount = AtomicInteger(0)
    val latchedCount = AtomicInteger(0)

    init {
        linkProgram(vertexShader.glId, fragmentShader.glId)
        vertexShader.initLocations(glId)
        // The sampler uniform location is stored in priority, and drawLayer points it at texture
        // unit 0.
        fragmentShader.priority = glGetUniformLocation(glId, "u_InputTexture")
        Paint()
        drawer = onDraw
    }

    // Pulls a pending frame into the external texture, if one arrived.
    fun latchFrame() {
        // The compareAndSet succeeds once per signal. latchedCount then copies renderedCount,
        // which records which canvas post this latch corresponds to.
        if (frameAvailable.compareAndSet(true, false)) {
            texture?.updateTexImage()
            latchedCount.set(renderedCount.get())
            ready.set(true)
        }
    }

    fun createSurfaceTexture(w: Int, h: Int) {
        glActiveTexture(GLES20.GL_TEXTURE0)
        glGenTextures(1, textureIds, 0)
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0])
        glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        textureId = textureIds[0]
        if (textureId != -1) {
            val t = SurfaceTexture(textureId)
            texture = t.apply {
                // Sets the size of the buffers the canvas lock draws into, here w by h pixels.
                setDefaultBufferSize(w, h)
            }
            // This layer's own listener raises frameAvailable; no FrameListener is involved here.
            t.setOnFrameAvailableListener {
                frameAvailable.set(true)
            }
            surface = Surface(t)
        }
    }

    override fun applyState() {
        throw NullPointerException()
    }

    override fun resize(width: Int, height: Int) {
        // Rebuilding also resets the counters, so isReady stays false until a new post and latch.
        release()
        createSurfaceTexture(width, height)
    }

    override fun release() {
        surface?.release()
        texture?.release()
        surface = null
        texture = null
        glDeleteTextures(textureIds.size, textureIds, 0)
        textureId = -1
        // Distinct values keep isReady false after release. Example: requested -1, rendered -2,
        // latched -3; a canvas post sets rendered to -1, a latch sets latched to -1, and the
        // counts then match.
        requestedCount.set(-1)
        renderedCount.set(-2)
        latchedCount.set(-3)
        ready.set(false)
    }

    override fun update(alpha: Float, timestamp: Long) {
        this.alpha = alpha
        this.timestamp = timestamp
    }

    // Draws onto the surface canvas when no frame is pending; otherwise latches the pending frame.
    override fun render(): Boolean {
        if (!frameAvailable.get()) {
            // canvas is cleared on entry, so a failed lock leaves nothing to draw or post.
            canvas = null
            surface?.let {
            	try {
            		// An invalid surface skips drawing. A lock exception is printed and leaves
            		// canvas null, so no post happens.
            		if (it.isValid) {
            			canvas = surface?.lockHardwareCanvas()
            		}
            	}
            	catch (er: Exception) {
            		er.printStackTrace()
            	}
            }
            canvas?.let {
            	// Clears to fully transparent before the drawer paints, so only this pass's
            	// content is posted.
            	it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            	drawer.invoke(it, alpha, timestamp)
			}
            canvas?.let {
            	try {
            		surface?.unlockCanvasAndPost(it)
                    // Records that the current request was posted; the resulting frame arrives
                    // later through frameAvailable.
                    renderedCount.set(requestedCount.get())
            	}
            	catch (er: Exception) {
            		er.printStackTrace()
            	}
            }
            canvas = null
            // true means a canvas pass was attempted; false below means a pending frame was
            // latched instead.
            return true
        }
        latchFrame()
        return false
    }

    override fun drawLayer(width: Int, height: Int, setRenderTarget: NoArgAction, upright: Boolean) {
        // Latches first so the newest posted frame is drawn; the caller must already have bound
        // the target framebuffer, as FramebufferLayer.render does.
        latchFrame()
        val id = textureId
        glUseProgram(glId)
        glViewport(0, 0, width, height)
        Matrix.setIdentityM(scaleMatrix, 0)
        Matrix.setIdentityM(translateMatrix, 0)
        Matrix.setIdentityM(identityMatrix, 0)
        Matrix.scaleM(scaleMatrix, 0, 1f, 1f, 1f)
        Matrix.translateM(translateMatrix, 0, 0f, 0f, 0f)
        fragmentShader.apply {
            vertexShader.apply {
                if (scaleMatrix.size == 16) {
                    glUniformMatrix4fv(modelMatrixLocation, 1, false, scaleMatrix, 0)
                }
            	if (translateMatrix.size == 16) {
                    glUniformMatrix4fv(textureMatrixLocation, 1, false, translateMatrix, 0)
                }
            	if (identityMatrix.size == 16) {
                    glUniformMatrix4fv(projectionMatrixLocation, 1, false, identityMatrix, 0)
                }
            	val buffer = vertexBuffer
            	glEnableVertexAttribArray(positionLocation)
            	buffer.position(0)
            	glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, buffer)
            	// upright selects texCoordBuffer; otherwise the v-swapped coordinates mirror the
            	// image vertically.
            	if (upright) {
                    setTexCoords(texCoordBuffer)
            	}
				else {
                    setTexCoords(flippedTexCoordBuffer)
                }
            }
            glActiveTexture(GLES20.GL_TEXTURE0)
            glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, id)
            // Points the sampler at unit 0, where the external texture was just bound.
            glUniform1i(priority, 0)
            // Four strip vertices form two triangles that cover all of clip space.
            glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            glDisableVertexAttribArray(vertexShader.positionLocation)
            glDisableVertexAttribArray(vertexShader.texCoordLocation)
        }
    }

    override fun isReady(): Boolean {
        // Ready only when the latched post matches the last requested one and a frame has been
        // latched since the last release.
        return (latchedCount.get() == requestedCount.get() && ready.get())
    }
}
