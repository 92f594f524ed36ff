/*
 * Renders the parent composer's SurfaceLayer into an offscreen RGBA texture through a framebuffer,
 * so that LayerComposer.drawLayer can later draw that texture. LayerComposer.allocateBuffers
 * generates the framebuffer and texture ids and sets size. After that, render binds them, clears
 * to transparent, draws with premultiplied-alpha blending and unbinds. release deletes both GL
 * objects.
 */
package render2

import functions.NoArgAction
import app.sheet.LocalValueFactory

import android.opengl.GLES20
import android.opengl.GLES20.glBindFramebuffer
import android.opengl.GLES20.glBlendFunc
import android.opengl.GLES20.glClear
import android.opengl.GLES20.glClearColor
import android.opengl.GLES20.glDeleteFramebuffers
import android.opengl.GLES20.glDeleteTextures
import android.opengl.GLES20.glDisable
import android.opengl.GLES20.glEnable
import android.opengl.GLES20.glFramebufferTexture2D
import android.util.Log
import android.util.Size

import gl.render.FrameRenderer

class FramebufferLayer(val parent: LayerComposer) : FrameRenderer(), DrawerSource {

    /**
     * Each array holds one id, filled by LayerComposer.allocateBuffers and read by render and
     * release.
     */
    val framebufferIds = IntArray(1)
    val textureIds = IntArray(1)

    /**
     * Stays 0 by 0 until allocateBuffers or resize sets it; render passes it on as the drawing
     * width and height.
     */
    var size = Size(0, 0)

    override fun applyState() {
        throw NullPointerException()
    }

    override fun resize(width: Int, height: Int) {
        size = Size(width, height)
    }

    override fun release() {
        glDeleteFramebuffers(framebufferIds.size, framebufferIds, 0)
        glDeleteTextures(textureIds.size, textureIds, 0)
    }

    override fun update(alpha: Float, timestamp: Long) {
    	Unit
	}

    // Renders the surface layer into the offscreen framebuffer texture.
    override fun render(): Boolean {
        glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0])
        // The texture is attached as the colour target on each render, so the drawn pixels land in
        // textureIds[0].
        glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[0], 0)
        glClearColor(0f, 0f, 0f, 0f)
        glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // ONE with ONE_MINUS_SRC_ALPHA composites sources whose colour is already multiplied by
        // alpha.
        glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        glEnable(GLES20.GL_BLEND)
        size.run {
        	Log.d("GLImageSaver", "FBODrawer drawLayers")
        	// Passing true selects the unflipped texture coordinates in SurfaceLayer.drawLayer.
        	parent.surfaceLayer.drawLayer(width, height, LocalValueFactory(8), true)
		}
        glDisable(GLES20.GL_BLEND)
        // Rebinding framebuffer 0 sends later drawing back to the default target.
        glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        return true
    }

    override fun drawLayer(width: Int, height: Int, setRenderTarget: NoArgAction, upright: Boolean)
	{
		Unit
	}

    /**
     * Readiness is decided by the surface layer in LayerComposer.isReady.
     */
    override fun isReady(): Boolean {
        return true
    }
}
