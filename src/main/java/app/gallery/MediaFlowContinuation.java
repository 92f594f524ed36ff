/*
 * Continuation state for a suspended emit on a MappingCollector: it saves the value the coroutine
 * resumes with and its label, then calls emit again with itself so execution picks up at the saved
 * label.
 */
package app.gallery;

import app.fonts.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public MediaFlowContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
