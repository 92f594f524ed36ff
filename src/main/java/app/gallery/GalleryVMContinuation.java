/*
 * Resumption record for a suspended GalleryVM.saveLastScroll call: it stores the resumed value and
 * the state bits, then re-enters saveLastScroll with itself as the continuation.
 */
package app.gallery;

import com.garlero.gallerycompose.GalleryVM;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryVMContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int labelBits;
    public final GalleryVM viewModel;

    public GalleryVMContinuation(GalleryVM galleryVM, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = galleryVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the state machine as resumed.
        this.labelBits |= Integer.MIN_VALUE;
        // Every resumption through this object passes 0 as the first argument.
        return this.viewModel.saveLastScroll(0, this);
    }
}
