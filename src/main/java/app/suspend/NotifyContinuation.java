package app.suspend;

import textedit.ui.Repository;

import continuation.ContinuationBase;

import coroutine.Continuation;

public final class NotifyContinuation extends ContinuationBase {
    public final Repository owner;
    public Object result;
    public int state;

    public NotifyContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags that this continuation is resuming. Load is re-entered with it and
        // the stored result.
        this.state |= 0x80000000;
        return this.owner.load(null, this);
    }
}
