/*
 * Shows a text through V.v0_2.b in one of two forms chosen by caseIndex: the stored text as given,
 * or a form that substitutes a string resource when the text is null.
 */
package app.ui.compose;

import com.garlero.sidebyside.R;

public final class ConfirmationDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the plain form; every other value selects the fallback form, which also passes
     * kf.d_2.x(15) as the fourth argument.
     */
    public final int caseIndex;
    public final String text;

    /**
     * Takes the text first and the case second, the reverse of the field order.
     */
    public ConfirmationDialogContent(String text, int i) {
        this.caseIndex = i;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 11) != 2 || !(composer2).getSkipping()) {
                    V.v0_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    (composer2).skipToGroupEnd();
                }
                return pe.t_2.a;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 11) != 2 || !(composer3).getSkipping()) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer3;
                    composerImpl.startReplaceGroup(-1423003638);
                    // A null text falls back to R.string.buy_now_are_you_sure_description, read
                    // through c4.e_2.K. So the fallback case with null still shows that resource,
                    // while case 0 passes this.text on as is.
                    String stringResource = (this.text == null ? c4.e_2.K(composerImpl, R.string.buy_now_are_you_sure_description) : text);
                    composerImpl.endReplaceGroup();
                    V.v0_2.b(stringResource, null, 0L, kf.d_2.x(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131062);
                } else {
                    (composer3).skipToGroupEnd();
                }
                return pe.t_2.a;
        }
    }
}
