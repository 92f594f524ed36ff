package app.ui.compose;

/**
 * Captures one call of h6.a_2.j so it can be replayed with a later composer.
 */
public final class ButtonContent implements De.e_2 {
    public final l0.o_2 modifier;
    public final String text;
    public final long color;
    public final x0.e_2 icon;
    public final De.a_2 onClick;
    public final De.f_2 content;
    public final int changedFlags;
    public final int defaults;

    public ButtonContent(l0.o_2 modifier2, String str, long j, x0.e_2 imageVector, De.a_2 onClick, De.f_2 threeArgFunction, int i, int i2) {
        this.modifier = modifier2;
        this.text = str;
        this.color = j;
        this.icon = imageVector;
        this.onClick = onClick;
        this.content = threeArgFunction;
        this.changedFlags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        // Only changedFlags gets bit 0 set, so 4 becomes 5.
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        De.f_2 threeArgFunction = content;
        int i = defaults;
        // defaults is passed through untouched as the last argument.
        h6.a_2.j(modifier, text, color, icon, onClick, threeArgFunction, (Y.m_2) obj, intValue2, i);
        return pe.t_2.a;
    }
}
