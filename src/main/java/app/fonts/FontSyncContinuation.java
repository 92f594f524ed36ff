package app.fonts;

/**
 * Continuation for owner.invoke. It stores the resumed value in result and re-enters invoke with
 * itself.
 */
public final class FontSyncContinuation extends we.c_2 {
    public Object result;
    public int label;
    public final LazyContentLambda owner;

    public FontSyncContinuation(LazyContentLambda lazyContentLambda, ue.d_2 completion) {
        super(completion);
        this.owner = lazyContentLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
