/*
 * Runs one of two composable bodies, chosen by a classId that each constructor fixes. The (int,
 * Function0) constructor sets mode 0, which calls UiComponents.toggleCard. The (PagingViewModel,
 * int) constructor sets mode 1, which passes the view model's current TextFieldValue to
 * com.bumptech.glide.e_2.i. Both modes skip their group when the masked changed bits equal 2 and
 * the composer is skipping.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.input.TextFieldValue;

import app.paging.PagingViewModel;

import app.scroll.DispatchLambda;

import pe.t_2;

public final class DualLambda implements Function2 {
    public final int changed;
    /**
     * Holds the Function0 in mode 0 and the PagingViewModel in mode 1; invoke casts it according
     * to classId.
     */
    public final Object noun;
    public final int classId;

    public DualLambda(int i, Function0 noArgAction) {
        this.classId = 0;
        this.changed = i;
        this.noun = noArgAction;
    }

    public DualLambda(PagingViewModel pagingViewModel, int i) {
        this.classId = 1;
        this.noun = pagingViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl;
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 11) != 2 || !(composer2).getSkipping()) {
                    UiComponents.toggleCard(this.changed, (Function0) this.noun, composer2, 0);
                } else {
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.skipToGroupEnd();
                }
                return t_2.a;
            // Any classId other than 0 lands here, and only the PagingViewModel constructor sets
            // one.
            default:
                Composer composer = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) != 2 || !(composer).getSkipping()) {
                    PagingViewModel pagingViewModel = (PagingViewModel) this.noun;
                    // The TextFieldValue is read from uiState on each composition, and a new
                    // DispatchLambda(pagingViewModel, 17) is built each time.
                    com.bumptech.glide.e_2.i((TextFieldValue) pagingViewModel.getUiState().getValue(), new DispatchLambda(pagingViewModel, 17), this.changed, composer, 0);
                } else {
                    composerImpl = (Composer) composer;
                    composerImpl.skipToGroupEnd();
                }
                return t_2.a;
        }
    }
}
