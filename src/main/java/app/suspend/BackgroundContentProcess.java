package app.suspend;

import backgroundsrepo.BackgroundContentRepoImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The suspend function that ProcessContinuation re-enters: the repository refreshes its stored
 * background categories from the backgrounds server.
 */
public final class BackgroundContentProcess {
    private BackgroundContentProcess() {
    }

    /**
     * Compiled state machine. A ProcessContinuation with the high bit of its state set is resuming
     * and is reused; any other continuation is the caller's and gets a new ProcessContinuation.
     */
    public static Object process(BackgroundContentRepoImpl repo, Continuation completion) {
        ProcessContinuation continuation;
        if (completion instanceof ProcessContinuation
                && (((ProcessContinuation) completion).state & 0x80000000) != 0) {
            continuation = (ProcessContinuation) completion;
            continuation.state -= 0x80000000;
        } else {
            continuation = new ProcessContinuation(repo, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.state) {
            case 0:
                ResultKt.throwOnFailure(continuation.result);
                continuation.delegate = repo;
                continuation.state = 1;
                if (repo.refresh(continuation) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(continuation.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
