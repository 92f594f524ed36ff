package app.fonts;

/**
 * Continuation for owner.d. It stores the resumed value in result, then calls d again with itself.
 */
public final class FontRemoveContinuation extends we.c_2 {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public FontRemoveContinuation(MappingCollector mappingCollector, ue.d_2 completion) {
        super(completion);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
