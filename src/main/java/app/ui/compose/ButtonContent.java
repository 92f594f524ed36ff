/*
 * Captures the arguments of an h6.a_2.j call, including a Function3 content slot and a defaults
 * mask, so it can be replayed as a Function2 of a Composer and a changed int.
 */
package app.ui.compose;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final long color;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function3 content;
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument, unlike changedFlags, which invoke reworks first.
     */
    public final int defaults;

    public ButtonContent(androidx.compose.ui.Modifier modifier2, String str, long j, androidx.compose.ui.graphics.vector.ImageVector imageVector, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function3 threeArgFunction, int i, int i2) {
        this.modifier = modifier2;
        this.text = str;
        this.color = j;
        this.icon = imageVector;
        this.onClick = onClick;
        this.content = threeArgFunction;
        this.changedFlags = i;
        this.defaults = i2;
    }

    /**
     * The changed argument is unboxed and dropped. changedFlags with its lowest bit set goes
     * through Y.d_2.a0, and the result is always pe.t_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        kotlin.jvm.functions.Function3 threeArgFunction = content;
        int i = defaults;
        h6.a_2.j(modifier, text, color, icon, onClick, threeArgFunction, (androidx.compose.runtime.Composer) obj, intValue2, i);
        return pe.t_2.a;
    }
}
