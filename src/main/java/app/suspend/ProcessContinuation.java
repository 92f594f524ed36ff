/*
 * Continuation for BackgroundContentProcess.process: on resume it stores the incoming result, sets
 * the high bit of state to flag re-entry, and calls process again with the parent repository and
 * itself.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final backgroundsrepo.BackgroundContentRepoImpl parent;
    public Object result;
    public int state;
    public backgroundsrepo.BackgroundContentRepoImpl delegate;

    public ProcessContinuation(backgroundsrepo.BackgroundContentRepoImpl backgroundContentRepo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.parent = backgroundContentRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return BackgroundContentProcess.process(this.parent, this);
    }
}
