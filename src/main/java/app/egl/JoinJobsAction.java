package app.egl;

import android.media.MediaExtractor;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * The join job of a video export: waits for the video job, then for the audio job's result, and
 * hands that to the saver (VideoSaver.finish), whose muxAudio then writes the file.
 */
public final class JoinJobsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public int label;

    public final Job videoJob;

    public final Deferred audioJob;

    public final VideoSaver owner;

    public JoinJobsAction(Job videoJob, Deferred audioJob, VideoSaver owner, Continuation completion) {
        super(2, completion);
        this.videoJob = videoJob;
        this.audioJob = audioJob;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new JoinJobsAction(videoJob, audioJob, owner, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> obj2) {
        return ((JoinJobsAction) create(scope, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object audio;
        switch (label) {
            case 0:
                AppHelpers.throwIfFailure($result);
                label = 1;
                if (videoJob.join(this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                // fall through: the video job was already done
            case 1:
                if (label == 1) {
                    AppHelpers.throwIfFailure($result);
                }
                label = 2;
                audio = audioJob.await(this);
                if (audio == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 2:
                AppHelpers.throwIfFailure($result);
                audio = $result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        owner.finish((MediaExtractor) audio);
        return Unit.INSTANCE;
    }
}
