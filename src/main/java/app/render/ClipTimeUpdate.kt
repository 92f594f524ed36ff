/*
 * Per-clip callback that sets unloadPending once the time comes near the clip. While the time is
 * inside the clip, it updates and renders the clip's loaded drawer.
 */
package app.render

import android.util.Log
import render.RenderClip

class ClipTimeUpdate(
    private val time: Long,
) : Function2<Any, Any, Unit> {
    override fun invoke(
        pipeShapeLimit: Any,
        micros: Any,
    ) {
        (pipeShapeLimit as RenderClip).let { clip ->
            if (!clip.unloadPending) {
                // Preload once the time comes within the check interval of the clip
                val isBeforeNext =
                    time <= clip.duration + clip.checkIntervalMs &&
                        -clip.checkIntervalMs <= time
                // With duration 1000 and check interval 200, any time from -200 to 1200 sets the
                // flag; once set, this check is skipped.
                if (isBeforeNext) {
                    Log.d("RenderClip", "checkPreloadResources() called with: time = $time")
                    clip.unloadPending = true
                }
            }
            if (clip.isWithinTimeout(time)) {
                // Progress is the time over the duration, so 250 of 1000 gives 0.25.
                val progress = time.toFloat() / clip.duration
                if (clip.isLoaded) {
                    clip.drawer?.update(progress, time)
                }
                if (clip.isLoaded) {
                    clip.drawer?.render()
                }
            }
        }
    }
}
