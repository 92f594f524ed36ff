/*
 * Captures the arguments of a ShowTextButton call, with its click and long-click callbacks, and
 * replays it as a Function2 of a Composer and a changed int.
 */
package app.ui.compose;

public final class TextButtonContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final String text;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onLongClick;
    public final int changedFlags;

    public TextButtonContent(androidx.compose.ui.Modifier modifier2, float f, String str, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function1 oneArgFunction2, int i) {
        this.modifier = modifier2;
        this.size = f;
        this.text = str;
        this.onClick = oneArgFunction;
        this.onLongClick = oneArgFunction2;
        this.changedFlags = i;
    }

    /**
     * The changed argument is unboxed and ignored. Only changedFlags, with its lowest bit set and
     * passed through Y.d_2.a0, reaches ShowTextButton, and the result is always pe.t_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        kotlin.jvm.functions.Function1 oneArgFunction = onClick;
        kotlin.jvm.functions.Function1 oneArgFunction2 = onLongClick;
        ComposeWidgetsKt.ShowTextButton(modifier, size, text, oneArgFunction, oneArgFunction2, (androidx.compose.runtime.Composer) obj, intValue2);
        return pe.t_2.a;
    }
}
