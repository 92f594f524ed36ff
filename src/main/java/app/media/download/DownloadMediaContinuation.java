/*
 * Continuation state for a suspended MediaDownloadVm.getLocalMediaUri call: on resume it stores
 * the result, sets the top bit of label and calls that method again with itself as the
 * continuation.
 */
package app.media.download;

import com.garlero.choosemedia.ui.MediaDownloadVm;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadMediaContinuation extends ContinuationImpl {
    public final MediaDownloadVm viewModel;
    public File file;
    public int label;
    public Object result;

    public DownloadMediaContinuation(MediaDownloadVm vm, ContinuationImpl cb) {
        super(cb);
        viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return viewModel.getLocalMediaUri(null, false, this);
    }
}
