/*
 * Composes canvas-drawn content for GL output in two passes. A SurfaceLayer paints through its
 * TriCallback (kind 1, which draws the DataHolder returned by common) onto a Surface backed by a
 * SurfaceTexture. FramebufferLayer then copies the latched external texture into an RGBA texture,
 * and drawLayer draws that RGBA texture with textureLayer. allocateBuffers must run on the GL
 * thread before render. update feeds alpha and timestamp to the canvas callback.
 */
package render2

import functions.NoArgAction
import app.coroutine.ExecutorDispatcher

import android.opengl.GLES20
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glGenFramebuffers
import android.opengl.GLES20.glGenTextures
import android.opengl.GLES20.glTexImage2D
import android.opengl.GLES20.glTexParameterf
import android.util.Size

import gl.render.FrameRenderer

import java.util.concurrent.Executors

class LayerComposer(val common: NoArgAction) : DrawerSource {

    /**
     * Kind 1 with this composer lets the callback reach common for the content to draw.
     */
    val surfaceLayer = SurfaceLayer(TriCallback(this, 1))

    val textureLayer = FrameRenderer()

    val framebufferLayer = FramebufferLayer(this)

    override fun applyState() {
        throw NullPointerException()
    }

    override fun resize(width: Int, height: Int) {
    	Unit
	}

    override fun release() {
        surfaceLayer.release()
        framebufferLayer.release()
    }

    /**
     * Creates the surface texture and the offscreen texture at the same size. The RGBA texture
     * gets null data, so its content is undefined until the first framebuffer pass.
     */
    override fun allocateBuffers(width: Int, height: Int) {
        surfaceLayer.createSurfaceTexture(width, height)
        framebufferLayer.run {
        	this.size = Size(width, height)
            glGenFramebuffers(1, framebufferIds, 0)
            glGenTextures(textureIds.size, textureIds, 0)
            for (i in textureIds) {
                glBindTexture(GLES20.GL_TEXTURE_2D, i)
                glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
                // Minification uses nearest and magnification uses linear filtering; clamping
                // keeps edge texels from wrapping.
                glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
                glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
                glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
                glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            }
        }
    }

    override fun update(alpha: Float, timestamp: Long) {
        surfaceLayer.alpha = alpha
        surfaceLayer.timestamp = timestamp
    }

    public override fun render(): Boolean {
        // The order matters: the surface pass draws the canvas or latches a frame, then the
        // framebuffer pass copies whatever is currently latched.
        surfaceLayer.render()
        framebufferLayer.render()
        return true
    }

    override fun drawLayer(width: Int, height: Int, setRenderTarget: NoArgAction, upright: Boolean) {
    	// Callers see the composed RGBA texture, not the external surface texture.
    	textureLayer.draw(framebufferLayer.textureIds[0], width, height, upright, 0f)
	}

    // Renders again while the surface layer has not caught up.
    override fun isReady(): Boolean {
        // Each not-ready call runs render once, which either redraws the canvas or latches a
        // pending frame, so repeated polling moves the pipeline forward.
        val ready = surfaceLayer.isReady()
        if (!ready) {
            render()
        }
        return ready
    }

    companion object {
        init {
            ExecutorDispatcher(Executors.newFixedThreadPool(1))
        }
    }
}
