/*
 * Singleton body that shows ColorPickerDialog with a visibility MutableState that starts as true
 * and is remembered across recompositions.
 */
package app.ui.compose;

public final class ColorPickerDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * One shared instance is enough, since the lambda captures nothing.
     */
    public static final ColorPickerDialogContent INSTANCE = new ColorPickerDialogContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        if ((((Number) changed).intValue() & 11) != 2 || !(composer2).getSkipping()) {
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer2;
            composerImpl.startReplaceGroup(-52735211);
            // On first composition the remembered slot holds Y.l_2.a, so a MutableState of true is
            // created and stored. Later passes get the same instance, which keeps any change made
            // through it.
            Object obj = composerImpl.rememberedValue();
            if (obj == Y.l_2.a) {
                obj = Y.d_2.N(Boolean.TRUE, Y.S.D);
                composerImpl.updateRememberedValue(obj);
            }
            androidx.compose.runtime.MutableState visible = (androidx.compose.runtime.MutableState) obj;
            composerImpl.endReplaceGroup();
            ColorPickerKtKt.ColorPickerDialog(visible, a.a_2.G(composerImpl), a.a_2.H(null, composerImpl, 3), composerImpl, 70);
        } else {
            (composer2).skipToGroupEnd();
        }
        return pe.t_2.a;
    }
}
