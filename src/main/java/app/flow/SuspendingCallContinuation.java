package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.photos.search.SearchPagingSource;

/**
 * This holds the resume state for owner.load. It re-enters owner.load with a null first argument and
 * itself as continuation.
 */
public final class SuspendingCallContinuation extends ContinuationImpl {
    public final SearchPagingSource owner;
    public SearchPagingSource source;
    public int state;
    public Object result;
    public int label;

    public SuspendingCallContinuation(SearchPagingSource searchPagingSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = searchPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets the sign bit of label and leaves the low bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
