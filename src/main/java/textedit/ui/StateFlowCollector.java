/*
 * Coroutine body that builds a flow from a color state, pairs it with a SelectionStateCollector
 * targeting a mutable state, and hands both, with the scope it was invoked in, to a helper. create
 * stores that scope in value, so invokeSuspend has to run on an instance made by create. invoke
 * does this and returns Unit without waiting for any values.
 */
package textedit.ui;

import app.ui.compose.ColorState;
import app.ui.compose.ColorStateAction;
import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import Qe.q0_2;
import Qe.w_2;
import androidx.compose.runtime.MutableState;
import Y.d_2;

public final class StateFlowCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the CoroutineScope passed to create. It is null on the instance built by the
     * constructor, and invokeSuspend casts it, so only copies made by create should run.
     */
    public Object value;
    public final ColorState flowSource;
    public final MutableState stateHolder;

    public StateFlowCollector(ColorState source, MutableState holder, Continuation continuation) {
        super(2, continuation);
        this.flowSource = source;
        this.stateHolder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        StateFlowCollector collector = new StateFlowCollector(this.flowSource, this.stateHolder, continuation);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Here the scope argument matters: create stores it in the copy's value field, which
        // invokeSuspend later uses.
        StateFlowCollector collector = (StateFlowCollector) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(result);
        // Observes the color state as a flow and collects it into the state holder within the receiver scope.
        q0_2.u(new w_2(d_2.X(new ColorStateAction(this.flowSource, 3)), new SelectionStateCollector(this.stateHolder, null)), (CoroutineScope) this.value);
        return Unit.INSTANCE;
    }
}
