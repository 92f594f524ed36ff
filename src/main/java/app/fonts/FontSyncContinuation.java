/*
 * Saves the state of a suspended call to a two-argument function and resumes it by invoking that
 * function again with this continuation.
 */
package app.fonts;

public final class FontSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final kotlin.jvm.functions.Function2 owner;

    public FontSyncContinuation(kotlin.jvm.functions.Function2 lazyContentLambda, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = lazyContentLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // On resume the first argument is null and this continuation, with its flagged label, is
        // passed as the second.
        return this.owner.invoke(null, this);
    }
}
