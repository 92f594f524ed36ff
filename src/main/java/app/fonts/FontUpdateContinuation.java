/*
 * Holds the state of a suspended MappingCollector.emit call and, on resume, puts the value in
 * result before control re-enters emit.
 */
package app.fonts;

public final class FontUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public FontUpdateContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Emit gets this continuation back, so it can read the flagged label and the stored
        // result.
        return this.owner.emit(null, this);
    }
}
