package app.ui.compose;

/**
 * Captures one ShowLabeledButton call so it can be replayed with a later composer.
 */
public final class LabeledButtonContent implements De.e_2 {
    public final l0.o_2 modifier;
    public final float size;
    public final String text;
    public final Integer iconRes;
    public final De.c_2 onClick;
    public final De.c_2 onLongClick;
    public final int changedFlags;

    public LabeledButtonContent(l0.o_2 modifier2, float f, String str, Integer num, De.c_2 oneArgFunction, De.c_2 oneArgFunction2, int i) {
        this.modifier = modifier2;
        this.size = f;
        this.text = str;
        this.iconRes = num;
        this.onClick = oneArgFunction;
        this.onLongClick = oneArgFunction2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        // Forces bit 0 of the stored flags, so 8 becomes 9.
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        De.c_2 oneArgFunction = onClick;
        De.c_2 oneArgFunction2 = onLongClick;
        // The composer and flags follow the two callbacks, in ShowLabeledButton's order.
        ComposeWidgets.ShowLabeledButton(modifier, size, text, iconRes, oneArgFunction, oneArgFunction2, (Y.m_2) obj, intValue2);
        return pe.t_2.a;
    }
}
