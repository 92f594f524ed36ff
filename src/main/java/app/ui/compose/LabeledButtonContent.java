/*
 * Captures the arguments of a ShowLabeledButton call, including an optional icon resource and
 * click and long-click callbacks, so it can be replayed as a Function2 of a Composer and a changed
 * int.
 */
package app.ui.compose;

public final class LabeledButtonContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final String text;
    /**
     * May be null; it is handed to ShowLabeledButton as is.
     */
    public final Integer iconRes;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onLongClick;
    public final int changedFlags;

    public LabeledButtonContent(androidx.compose.ui.Modifier modifier2, float f, String str, Integer num, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function1 oneArgFunction2, int i) {
        this.modifier = modifier2;
        this.size = f;
        this.text = str;
        this.iconRes = num;
        this.onClick = oneArgFunction;
        this.onLongClick = oneArgFunction2;
        this.changedFlags = i;
    }

    /**
     * The changed argument is unboxed and ignored. The stored flags with the lowest bit set go
     * through Y.d_2.a0, and the result is always pe.t_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        kotlin.jvm.functions.Function1 oneArgFunction = onClick;
        kotlin.jvm.functions.Function1 oneArgFunction2 = onLongClick;
        ComposeWidgetsKt.ShowLabeledButton(modifier, size, text, iconRes, oneArgFunction, oneArgFunction2, (androidx.compose.runtime.Composer) obj, intValue2);
        return pe.t_2.a;
    }
}
