/*
 * Keeps one drawer sized to the current target and tracks whether its resources are loaded.
 * reloadDrawersForNewSize follows the target's size: it either resizes the existing drawer or
 * replaces it with a new one from drawerFactory, depending on recreateOnResize. release tears the
 * drawer and cache down once, and later calls do nothing until isLoaded is set again.
 */
package render

import android.util.Log
import app.bridge.MultiDelegate
import render2.DrawerSource
import gl.GlState
import app.media4.AndroidPlatform
import surface.Encoder

class RenderClip(val drawerFactory: DrawerFactory, val recreateOnResize: Boolean) {

    var width = 1024
    var height = 1024
    var isLoaded = false
    var drawer: DrawerSource? = null

    var unloadDelayMs = 15_000L
    var bufferPool = AndroidPlatform(1)
    var unloadPending = false
    val cache = MultiDelegate(12)

    val checkIntervalMs = 500L
    val minIntervalMs = 100L

    /**
     * The window is half-open, [0, unloadDelayMs). With the default 15000, times 0 through 14999
     * pass, while -1 and 15000 fail.
     */
    fun isWithinTimeout(time: Long) = time < unloadDelayMs && 0 <= time

    /** The clip's length on the timeline (ms): the window that isWithinTimeout tests. */
    val duration: Long
        get() = unloadDelayMs

    /** Applies a change queued for this clip on the timeline. */
    fun applyState(state: ClipState) {
        state.applyTo(this)
    }

    fun reloadDrawersForNewSize(target: Encoder) {
        // An unchanged size is a no-op, so repeated calls for the same target neither log nor
        // touch the drawer.
        if (target.width == width && target.height == height) {
            return
        }
        width = target.width
        height = target.height
        // The new size is stored even while unloaded, but no drawer work happens then.
        if (!isLoaded) return
        Log.d(
            "RenderClip",
            "reloadDrawersForNewSize() called with: width = " + width + ", height = " + height,
        )
        if (!recreateOnResize) {
            drawer?.resize(width, height)
        } else {
            // On recreation the old drawer is released and the cache cleared before the
            // replacement allocates buffers at the new width and height.
            drawer?.release()
            cache.clear()
            drawer = drawerFactory.create().apply {
                allocateBuffers(this@RenderClip.width, this@RenderClip.height)
            }
        }
    }

    fun release() {
        GlState.check()
        if (!isLoaded) {
            Log.d("RenderClip", "is not loaded yet, skipping release stage")
            return
        }
        // Passes -1, which falls outside isWithinTimeout's range, and clears unloadPending before
        // the drawer is released.
        checkUnloadResources(-1)
        drawer?.release()
        cache.clear()
        isLoaded = false
        GlState.check()
    }

    fun checkUnloadResources(time: Long) {
        Log.d("RenderClip", "checkUnloadResources() called with: time = $time")
        unloadPending = false
    }

}
