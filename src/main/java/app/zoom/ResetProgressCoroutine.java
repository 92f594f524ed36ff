package app.zoom;

import app.sheet.LocalValueFactory;

import app.util2.AppHelpers;

public final class ResetProgressCoroutine extends we.i implements De.e_2 {
    public final ZoomImageView controller;

    public ResetProgressCoroutine(ZoomImageView controller, ue.d_2 continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final ue.d_2 create(Object obj, ue.d_2 continuation) {
        return new ResetProgressCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        ue.d_2 continuation = (ue.d_2) obj2;
        // The long argument is only boxed for create; invokeSuspend never reads it.
        ResetProgressCoroutine coroutine = (ResetProgressCoroutine) create(Long.valueOf(longValue), continuation);
        pe.t_2 unit = pe.t_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ve.a_2 coroutineSingletons = ve.a_2.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the controller is touched.
        AppHelpers.throwIfFailure(obj);
        ZoomImageView controller = this.controller;
        // The pending action runs exactly once here. It is then replaced by a fresh
        // LocalValueFactory(8), so the next call does not repeat it.
        controller.pendingAnimation.invoke();
        controller.pendingAnimation = new LocalValueFactory(8);
        return pe.t_2.a;
    }
}
