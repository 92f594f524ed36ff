/*
 * Coroutine body that builds a DelayedInvokeCoroutine from the stored delay and CallbackAction and
 * hands it to Ne.G_2.y with the stored scope. create copies the three captured values with a new
 * continuation. invoke goes through create, then runs invokeSuspend at once and returns pe.t_2.a.
 */
package app.ui.compose;

import app.media.CallbackAction;

public final class ScopedLaunchContinuation extends we.i implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final long delayMillis;
    public final CallbackAction action;

    public ScopedLaunchContinuation(kotlinx.coroutines.CoroutineScope coroutineScope, long j, CallbackAction callbackAction, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.delayMillis = j;
        this.action = callbackAction;
    }

    /**
     * The obj argument is ignored, so the copy keeps this instance's scope rather than any scope
     * passed in.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        CallbackAction callbackAction = this.action;
        return new ScopedLaunchContinuation(this.scope, this.delayMillis, callbackAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an kotlinx.coroutines.CoroutineScope; any other type throws ClassCastException here.
        ScopedLaunchContinuation scopedLaunchContinuation = (ScopedLaunchContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Object unit = pe.t_2.a;
        scopedLaunchContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ve.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The block is built without a continuation.
        DelayedInvokeCoroutine block = new DelayedInvokeCoroutine(this.delayMillis, this.action);
        // Passes the stored scope, two nulls, the block and 3; the step returns pe.t_2.a straight
        // after this call.
        Ne.G_2.y(this.scope, null, null, block, 3);
        return pe.t_2.a;
    }
}
