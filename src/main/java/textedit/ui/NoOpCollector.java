/*
 * A two-argument suspend lambda whose body only checks the resume value and returns Unit. Its
 * PointerInputScope argument is cast and then ignored.
 */
package textedit.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.AppHelpers;

public final class NoOpCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity is passed straight to SuspendLambda; create always rebuilds with 2.
     */
    public NoOpCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a PointerInputScope throws ClassCastException before the
        // empty body runs.
        NoOpCollector noOpCollector = (NoOpCollector) create((androidx.compose.ui.input.pointer.PointerInputScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        noOpCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
