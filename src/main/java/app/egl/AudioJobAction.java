package app.egl;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The audio job of a video export: opens the chosen range of the music file while the video is
 * encoded. Its result is the saver's audio source, or null without music.
 */
public final class AudioJobAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {

    public final VideoSaver owner;

    public AudioJobAction(VideoSaver owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new AudioJobAction(owner, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Object> obj2) {
        return ((AudioJobAction) create(scope, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure($result);
        return owner.openAudio();
    }
}
