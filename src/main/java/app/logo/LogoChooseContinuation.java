/*
 * Holds the suspended state of LogoChooseVM.saveLogoBitmap, keeping label, the resumed result and
 * a file between resumptions. invokeSuspend stores the result, sets the top bit of label and calls
 * saveLogoBitmap again with this continuation.
 */
package app.logo;

import com.garlero.chooselogo.LogoChooseVM;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class LogoChooseContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public File file;
    public final LogoChooseVM viewModel;


    public LogoChooseContinuation(LogoChooseVM logoChooseVM, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.viewModel = logoChooseVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.saveLogoBitmap(null, this);
    }
}
