/*
 * Saves the state of a suspended MappingCollector.emit call and, on resume, records the resumed
 * value in result before control re-enters emit.
 */
package app.fonts;

public final class FontFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public FontFlowContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Emit receives this continuation again, so it can find the flagged label and the saved
        // result.
        return this.owner.emit(null, this);
    }
}
