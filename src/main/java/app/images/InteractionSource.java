/*
 * Publishes Interaction values to a shared flow that replays nothing to new collectors and buffers
 * up to 16 values for slow ones. emit may suspend the caller. tryEmit hands the value off without
 * suspending and ignores the result.
 */
package app.images;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class InteractionSource {

    public final Object emit(Interaction datum, Continuation disposition) {
        Object r = interactions.emit(datum, disposition);
        // The suspend marker is passed back so the caller stays suspended. Any other result means
        // the emission finished, and that is reported as Unit.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }

    public final void tryEmit(Interaction datum) {
        interactions.tryEmit(datum);
    }

    // Oldest interactions are dropped when the buffer overflows.
    public final MutableSharedFlow interactions;

    {
        // The arguments are replay 0 and extra buffer capacity 16. A collector that subscribes
        // late sees none of the earlier interactions.
        interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    }
}
