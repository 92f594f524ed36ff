package app.fonts;

import com.ixnerex.fontly.FontsVM;

import java.io.File;

/**
 * Continuation for owner.getFontFile. It stores the resumed value, then calls
 * getFontFile(0, this) again.
 */
public final class FontsVmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public File file;
    public Object result;
    public final FontsVM owner;

    public FontsVmContinuation(FontsVM fontsVM, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = fontsVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFontFile(0, this);
    }
}
