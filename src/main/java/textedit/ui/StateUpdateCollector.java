/*
 * Copies each FontItem it receives into the shared MutableState. create stores the item in value,
 * and invoke builds a fresh instance and runs it at once. Nothing suspends, so each call returns
 * Unit after the single write.
 */
package textedit.ui;

import androidx.compose.runtime.MutableState;
import app.fonts.FontItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.AppHelpers;

public final class StateUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    /**
     * Set only by create. A null item passes the cast in invokeSuspend and is written to the state
     * as null.
     */
    public Object value;

    public StateUpdateCollector(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdateCollector stateUpdateCollector = new StateUpdateCollector(this.state, continuation);
        stateUpdateCollector.value = obj;
        return stateUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to FontItem runs first, so any other argument type throws before the state
        // changes.
        StateUpdateCollector stateUpdateCollector = (StateUpdateCollector) create((FontItem) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateUpdateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        this.state.setValue((FontItem) this.value);
        return Unit.INSTANCE;
    }
}
