package app.suspend;

import continuation.ContinuationBase;

public final class ProcessContinuation extends ContinuationBase {
    public final BackgroundContentRepo parent;
    public Object result;
    public int state;
    public BackgroundContentRepo delegate;

    public ProcessContinuation(BackgroundContentRepo backgroundContentRepo, ContinuationBase continuation) {
        super(continuation);
        this.parent = backgroundContentRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags that this continuation is resuming. Process is re-entered with the
        // parent and this continuation holding the result.
        this.state |= 0x80000000;
        return BackgroundContentRepo.process(this.parent, this);
    }
}
