/*
 * Coroutine body that, when run, calls launchRequest on its PermissionRequester once and finishes
 * with Unit. invoke makes a fresh copy through create and runs it straight away, returning Unit
 * whatever invokeSuspend returns.
 */
package app.gallery;

import app.permissions.PermissionRequester;
import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import we.i;
import kotlin.jvm.functions.Function2;

public final class RefreshContinuation extends i implements Function2 {
    public final PermissionRequester owner;

    public RefreshContinuation(PermissionRequester permissionRequester, Continuation continuation) {
        super(2, continuation);
        this.owner = permissionRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; every copy shares the same requester.
        return new RefreshContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshContinuation refreshContinuation = (RefreshContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        // Nothing here suspends, so the request is launched within the same invoke call.
        this.owner.launchRequest();
        return Unit.INSTANCE;
    }
}
