package app.images;

import channels.BufferOverflow;
import flow.ChannelFlows;
import flow.EventFlow;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.ContinuationBase;

public final class InteractionSource {

    public final Object emit(Interaction datum, ContinuationBase disposition) {
        Object r = interactions.emit(datum, disposition);
        // Passes the suspension marker through. Otherwise reports Unit whatever emit returned.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }

    public final void tryEmit(Interaction datum) {
        // Does not suspend, and the result of tryEmit is ignored.
        interactions.tryEmit(datum);
    }

    // Oldest interactions are dropped when the buffer overflows.
    public final EventFlow interactions;

    {
        interactions = ChannelFlows.create(0, 16, BufferOverflow.DROP_OLDEST, 1);
    }
}
