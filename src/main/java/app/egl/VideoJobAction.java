package app.egl;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The video job of a video export: runs the saver's encoder output loop (VideoSaver.run) until the
 * stream ends.
 */
public final class VideoJobAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public int label;

    public final VideoSaver owner;

    public VideoJobAction(VideoSaver owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new VideoJobAction(owner, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> obj2) {
        return ((VideoJobAction) create(scope, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                AppHelpers.throwIfFailure($result);
                label = 1;
                Object done = owner.run(this);
                if (done == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                AppHelpers.throwIfFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
