/*
 * Per-clip callback that draws a clip into an encoder's surface at a given time. It then checks
 * whether the clip's resources should be unloaded once the time has left its preload window. The
 * first argument is cast to a clip, and the second is ignored.
 */
package app.render

import app.encoder.Encoder
import render.RenderClip
import render.SwitchInvoker

class ClipFrameUpdate(
    private val time: Long,
    private val engine: GlExporter,
    private val showFrame: Boolean,
    private val target: Encoder,
    private val useCache: Boolean,
) : Function2<Any, Any, Unit> {
    override fun invoke(
        pipeShapeLimit: Any,
        micros: Any,
    ) {
        (pipeShapeLimit as RenderClip).let { clip ->
            // Draw when inside the clip, or at its end when that is also the end of the timeline
            val shouldDraw =
                clip.isWithinTimeout(time) ||
                    (time == clip.duration && time == engine.taskQueue._duration)
            if (shouldDraw) {
                // When frames are not shown, isReady is still called, but its result is discarded.
                if (!showFrame) {
                    clip.drawer?.isReady()
                }
                val out = target
                val width = out.width
                val height = out.height
                // The encoder's surface is made current before drawing so the layer lands in that
                // target; nothing is drawn for an unloaded clip or an inactive encoder.
                if (clip.isLoaded && out.isActive) {
                    out.makeCurrent()
                    clip.drawer?.drawLayer(
                        width,
                        height,
                        SwitchInvoker(out, 0),
                        useCache,
                    )
                }
            }
            // Unload resources once the time has left the preload range
            val isBeyondEndWithPending =
                clip.unloadPending &&
                    (
                        time >
                            clip.duration + clip.checkIntervalMs + clip.minIntervalMs ||
                            -clip.checkIntervalMs - clip.minIntervalMs > time
                    )
            // With duration 1000, check interval 200 and min interval 100, the unload check runs
            // only for times above 1300 or below -300, and only while unloadPending is set.
            if (isBeyondEndWithPending) {
                clip.checkUnloadResources(time)
            }
        }
    }
}
