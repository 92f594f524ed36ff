package app.ui.compose;

/**
 * Captures one ShowTextButton call so it can be replayed with the composer passed to invoke.
 */
public final class TextButtonContent implements De.e_2 {
    public final l0.o_2 modifier;
    public final float size;
    public final String text;
    public final De.c_2 onClick;
    public final De.c_2 onLongClick;
    public final int changedFlags;

    public TextButtonContent(l0.o_2 modifier2, float f, String str, De.c_2 oneArgFunction, De.c_2 oneArgFunction2, int i) {
        this.modifier = modifier2;
        this.size = f;
        this.text = str;
        this.onClick = oneArgFunction;
        this.onLongClick = oneArgFunction2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        // Bit 0 of changedFlags is forced on, so 2 becomes 3.
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        De.c_2 oneArgFunction = onClick;
        De.c_2 oneArgFunction2 = onLongClick;
        // The composer goes between onLongClick and the flags.
        ComposeWidgets.ShowTextButton(modifier, size, text, oneArgFunction, oneArgFunction2, (Y.m_2) obj, intValue2);
        return pe.t_2.a;
    }
}
