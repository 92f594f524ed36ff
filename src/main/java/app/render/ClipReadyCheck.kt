/*
 * Per-clip callback that clears the shared flag when a clip active at the given time has a drawer
 * that is not ready. It never sets the flag back to true.
 */
package app.render

import kotlin.jvm.internal.Ref
import render.RenderClip

class ClipReadyCheck(
    private val time: Long,
    private val allReady: Ref.BooleanRef,
) : Function2<Any, Any, Unit> {
    override fun invoke(
        pipeShapeLimit: Any,
        micros: Any,
    ) {
        (pipeShapeLimit as RenderClip).let { clip ->
            if (clip.isWithinTimeout(time) && clip.drawer?.isReady() == false) {
                allReady.element = false
            }
        }
    }
}
