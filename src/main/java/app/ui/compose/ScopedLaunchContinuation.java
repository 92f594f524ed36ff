package app.ui.compose;

import app.media.CallbackAction;

/**
 * A two-argument suspend block. It hands a new DelayedInvokeCoroutine, built from delayMillis and
 * action, to the captured scope.
 */
public final class ScopedLaunchContinuation extends we.i implements De.e_2 {
    public final Se.e_2 scope;
    public final long delayMillis;
    public final CallbackAction action;

    public ScopedLaunchContinuation(Se.e_2 coroutineScope, long j, CallbackAction callbackAction, ue.d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.delayMillis = j;
        this.action = callbackAction;
    }

    @Override
    public final ue.d_2 create(Object obj, ue.d_2 continuation) {
        CallbackAction callbackAction = this.action;
        return new ScopedLaunchContinuation(this.scope, this.delayMillis, callbackAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an Ne.C_2; any other type throws ClassCastException here.
        ScopedLaunchContinuation scopedLaunchContinuation = (ScopedLaunchContinuation) create((Ne.C_2) obj, (ue.d_2) obj2);
        pe.t_2 unit = pe.t_2.a;
        // The result of invokeSuspend is dropped, so invoke always returns unit.
        scopedLaunchContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ve.a_2 coroutineSingletons = ve.a_2.COROUTINE_SUSPENDED;
        y8.u0_2.E(obj);
        // The block is built with a null continuation.
        DelayedInvokeCoroutine block = new DelayedInvokeCoroutine(this.delayMillis, this.action, null);
        Ne.G_2.y(this.scope, null, null, block, 3);
        return pe.t_2.a;
    }
}
