package app.ui.compose;

/**
 * It has no fields, so the single INSTANCE can be shared.
 */
public final class ColorPickerDialogContent implements De.e_2 {
    public static final ColorPickerDialogContent INSTANCE = new ColorPickerDialogContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Y.m_2 composer2 = (Y.m_2) composer;
        if ((((Number) changed).intValue() & 11) != 2 || !((Y.q_2) composer2).D()) {
            Y.q_2 composerImpl = (Y.q_2) composer2;
            composerImpl.W(-52735211);
            Object obj = composerImpl.M();
            // A new state starting at TRUE is made only when M() returns Y.l_2.a, and it is then
            // handed to g0.
            if (obj == Y.l_2.a) {
                obj = Y.d_2.N(Boolean.TRUE, Y.S.D);
                composerImpl.g0(obj);
            }
            Y.Z_2 visible = (Y.Z_2) obj;
            composerImpl.q(false);
            ColorPickerKt.ColorPickerDialog(visible, a.a_2.G(composerImpl), a.a_2.H(null, composerImpl, 3), composerImpl, 70);
        } else {
            ((Y.q_2) composer2).Q();
        }
        return pe.t_2.a;
    }
}
