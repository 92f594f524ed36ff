/*
 * Starts a VideoSaver's encoding work in the scope it is invoked with: a video job via launch, an
 * audio job via async, and a third job that receives both and is stored as owner.pendingJob. All
 * three are started before any of them is awaited. create stores its scope argument in the scope
 * field, which invokeSuspend reads, so the body works only on an instance made by create.
 */
package app.egl;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartJobsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public Object scope;

    public final VideoSaver owner;

    public StartJobsAction(VideoSaver editorVideoWriter, Continuation completion) {
        super(2, completion);
        this.owner = editorVideoWriter;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StartJobsAction action = new StartJobsAction(owner, completion);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((StartJobsAction) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Job videoJob = CoroutineLauncher.launch(coroutineScope, null, null, new VideoJobAction(owner, null), 3);
        Deferred audioJob = CoroutineLauncher.async(coroutineScope, null, new AudioJobAction(owner, null), 3);
        // The joining job receives both handles; keeping it in pendingJob gives the owner one job
        // to wait on or cancel.
        owner.pendingJob = CoroutineLauncher.launch(coroutineScope, null, null, new JoinJobsAction(videoJob, audioJob, owner, null), 3);
        return Unit.INSTANCE;
    }
}
