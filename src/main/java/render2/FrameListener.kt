/*
 * Sets a frame-ready flag when a SurfaceTexture reports a new frame: kind 0 flags a SurfaceLayer,
 * and any other kind flags a FlagHolder.
 */
package render2

import media.FlagHolder

import android.graphics.SurfaceTexture

class FrameListener(val target: Any, val kind: Int) : SurfaceTexture.OnFrameAvailableListener {

	override fun onFrameAvailable(texture: SurfaceTexture?)
	{
		when (kind) {
			0 -> (target as SurfaceLayer).frameAvailable.set(true)
			else -> (target as FlagHolder).frameReady.set(true)
		}
	}

}
