/*
 * Holds resume state for MappingCollector.emit: it saves the result, sets label's sign bit and
 * re-enters emit with null and itself.
 */
package textedit.ui;

import app.fonts.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation2 extends ContinuationImpl {
    public final MappingCollector owner;
    public Object result;
    public int label;

    public ProcessContinuation2(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits; for example, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
