package app.ui.compose

import adapters.PointerAdapter
import continuations.Resumable
import core.UnitValue
import drag.DragCallbacks
import drag.DragDefaults
import drag.DragHandlers
import functions.Callback1
import functions.Callback2
import pointer.PointerScope
import results.ResultChecks
import runtime.MutableValueState
import scopes.TaskScope
import suspension.SuspendMarker
import tasks.SuspendBlock
import wrappers.CallbackWrapper

// Suspending block that listens for drag gestures and feeds the drag offset into the progress callback.
class LoadAndBindCoroutine(
    @JvmField val pointerScope: PointerScope,
    @JvmField val onProgress: Callback1,
    @JvmField val dragOffset: MutableValueState,
    continuation: Resumable?
) : SuspendBlock(2, continuation), Callback2 {
    @JvmField
    var label: Int = 0

    /**
     * Each start gets a fresh instance, so label begins at 0.
     */
    override fun create(value: Any?, completion: Resumable?): Resumable {
        return LoadAndBindCoroutine(pointerScope, onProgress, dragOffset, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope?, p2 as Resumable?) as LoadAndBindCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val currentLabel = label
        val unit = UnitValue.INSTANCE
        // Label 0 is the first run and label 1 is a resume after the gesture wait. Any other label
        // is invalid.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume a failed result is rethrown here.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = pointerScope
            scope.prepare()
            val offsetState = dragOffset
            // onDelta overwrites dragOffset with the unpacked value. onDrag then adds each delta
            // and reports the clamped fraction.
            val onDelta = MultiStateLambda(offsetState, 0)
            val onDrag = ProgressOrPurchaseLambda(onProgress, scope, offsetState, 0)
            // The label is set before the suspending call, so a resume takes the label 1 branch.
            label = 1
            val threshold = DragDefaults.threshold
            val cancel = DragCallbacks.cancel
            val finish = DragCallbacks.finish
            val adapter = PointerAdapter(1, onDelta)
            val wrapper = CallbackWrapper(3, cancel)
            val initial = DragCallbacks.initial
            var outcome = com.bumptech.glide.d_2.p(scope, DragHandlers(initial, null, adapter, onDrag, finish, wrapper, null), this)
            // Any outcome other than COROUTINE_SUSPENDED is normalised to Unit.
            if (outcome !== suspended) {
                outcome = unit
            }
            // Returning the marker hands control back. The caller resumes this block later at
            // label 1.
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
