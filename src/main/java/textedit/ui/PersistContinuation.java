/*
 * Holds resume state for Repository.emit. invokeSuspend saves the result, sets label's sign bit
 * and calls emit again with null and this continuation.
 */
package textedit.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PersistContinuation extends ContinuationImpl {
    public final Repository owner;
    public Object result;
    public int label;

    public PersistContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
