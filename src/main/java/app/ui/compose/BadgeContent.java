/*
 * Stores every argument of a DrawBadgeBox call so that the call can be replayed as a Function2 of
 * a Composer and a changed int.
 */
package app.ui.compose;

public final class BadgeContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float radius;
    public final long backgroundColor;
    public final long contentColor;
    public final androidx.compose.ui.graphics.Color borderColor;
    public final kotlin.jvm.functions.Function1 onClick;
    /**
     * Flags from the original call; invoke sets their lowest bit and passes them through Y.d_2.a0
     * before reuse.
     */
    public final int changedFlags;

    public BadgeContent(androidx.compose.ui.Modifier modifier2, float f, long j, long j2, androidx.compose.ui.graphics.Color colorValues, kotlin.jvm.functions.Function1 onClick, int i) {
        this.modifier = modifier2;
        this.radius = f;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.borderColor = colorValues;
        this.onClick = onClick;
        this.changedFlags = i;
    }

    /**
     * The changed argument is unboxed but its value is ignored. Only the stored flags reach
     * DrawBadgeBox, and the result is always pe.t_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        ComposeWidgetsKt.DrawBadgeBox(modifier, radius, backgroundColor, contentColor, borderColor, onClick, (androidx.compose.runtime.Composer) obj, intValue2);
        return pe.t_2.a;
    }
}
