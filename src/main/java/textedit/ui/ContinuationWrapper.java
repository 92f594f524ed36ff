/*
 * Continuation frame for a suspending emit call on a repository. When resumed, it stores the
 * incoming result, marks its label, and calls emit again with itself as the continuation, so
 * execution continues from the step saved in label.
 */
package textedit.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final Repository owner;

    public ContinuationWrapper(Repository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
