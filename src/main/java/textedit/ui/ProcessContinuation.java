/*
 * Holds resume state for the owning FlowCollector's emit: the result is saved, label's sign bit is
 * set, and emit is re-entered with null.
 */
package textedit.ui;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final FlowCollector owner;
    public Object result;
    public int label;

    public ProcessContinuation(FlowCollector fontCollector, Continuation continuation) {
        super(continuation);
        this.owner = fontCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
