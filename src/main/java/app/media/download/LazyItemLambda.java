/*
 * Suspend lambda over a PointerInputScope whose body does no work: invokeSuspend only passes the
 * resumed value to AppHelpers.throwIfFailure and returns Unit. create makes a new instance of
 * arity 2 and keeps nothing from the received scope. invoke builds that instance, runs its body
 * once with Unit and returns Unit, so the lambda never suspends.
 */
package app.media.download;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.jvm.functions.Function2;
import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import we.i;

public final class LazyItemLambda extends i implements Function2 {

    public LazyItemLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is dropped because the body never reads it.
        return new LazyItemLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // An argument that is not a PointerInputScope fails here with ClassCastException.
        LazyItemLambda lambda = (LazyItemLambda) create((PointerInputScope) coroutineScope, (Continuation) continuation);
        Unit unitResult = Unit.INSTANCE;
        lambda.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
