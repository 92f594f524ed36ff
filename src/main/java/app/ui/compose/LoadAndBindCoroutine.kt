/*
 * Runs drag detection on a pointer input scope as a hand-built coroutine with two states. invoke
 * creates a fresh instance through create and starts it. The first pass builds the drag-start and
 * drag-step handlers, both sharing dragOffset, and launches detectDragGestures with this object as
 * its continuation. If detection suspends, the caller gets the suspended marker, and a later
 * resume re-enters invokeSuspend with label 1, which only rethrows a failure and finishes with
 * unit.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE", "UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.gestures.detectDragGestures
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import core.UnitValue
import functions.Callback1
import functions.Callback2
import androidx.compose.ui.input.pointer.PointerInputScope
import results.ResultChecks
import kotlinx.coroutines.CoroutineScope
import suspension.SuspendMarker
import tasks.SuspendBlock
import androidx.compose.runtime.MutableState

// Suspending block that listens for drag gestures and feeds the drag offset into the progress callback.
class LoadAndBindCoroutine(
    @JvmField val pointerScope: PointerInputScope,
    @JvmField val onProgress: Callback1,
    @JvmField val dragOffset: MutableState<Any?>,
    continuation: Continuation<Any?>?
) : SuspendBlock(2, continuation), Callback2 {
    /**
     * label records the resume point: 0 before the first run and 1 once detection has been
     * started.
     */
    @JvmField
    var label: Int = 0

    /**
     * Each coroutine start gets a new instance carrying the same scope, callback and state, so its
     * label always begins at 0.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return LoadAndBindCoroutine(pointerScope, onProgress, dragOffset, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as LoadAndBindCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val currentLabel = label
        val unit = UnitValue.INSTANCE
        // Any label other than 0 or 1 throws, and a failed result is rethrown in both valid
        // states.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = pointerScope
            val offsetState = dragOffset
            val onDelta = MultiStateLambda(offsetState, 0)
            val onDrag = ProgressOrPurchaseLambda(onProgress, scope, offsetState, 0)
            // label moves to 1 before detection starts, so a resume from inside detection takes
            // the finishing branch.
            label = 1
            // The drag detector of foundation: a drag start stores its position through onDelta,
            // each drag step goes to onDrag; drag end and cancel do nothing.
            val detect: suspend () -> Unit = {
                scope.detectDragGestures(
                    onDragStart = { offset -> onDelta.invoke(offset) },
                    onDrag = { change, dragAmount -> onDrag.invoke(change, dragAmount) }
                )
            }
            // If detection completes without suspending, its result is replaced by unit and this
            // call returns unit directly.
            var outcome = detect.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
            if (outcome !== suspended) {
                outcome = unit
            }
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
