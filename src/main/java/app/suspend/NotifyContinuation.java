package app.suspend;

import textedit.ui.Repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class NotifyContinuation extends ContinuationImpl {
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
        // The high bit flags that this continuation is resuming. Emit is re-entered with it and
        // the stored result.
        this.state |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
