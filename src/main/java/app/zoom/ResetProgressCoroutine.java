/*
 * Runs the controller's stored action and replaces it. invoke builds a fresh coroutine, runs
 * invokeSuspend directly with Unit and returns Unit. invokeSuspend then calls pendingAnimation and
 * stores a new LocalValueFactory(8) in its place.
 */
package app.zoom;

import app.sheet.LocalValueFactory;

import app.util2.AppHelpers;

public final class ResetProgressCoroutine extends we.i implements kotlin.jvm.functions.Function2 {
    public final ZoomImageView controller;

    public ResetProgressCoroutine(ZoomImageView controller, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetProgressCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Long is boxed into create and never read.
        long longValue = ((Number) obj).longValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        ResetProgressCoroutine coroutine = (ResetProgressCoroutine) create(Long.valueOf(longValue), continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ve.a_2.COROUTINE_SUSPENDED;
        // The incoming result goes to AppHelpers.throwIfFailure before the controller is touched.
        AppHelpers.throwIfFailure(obj);
        ZoomImageView controller = this.controller;
        // The current action runs before the field is replaced, so the new value only applies to
        // the next run.
        controller.pendingAnimation.invoke();
        controller.pendingAnimation = new LocalValueFactory(8);
        return kotlin.Unit.INSTANCE;
    }
}
