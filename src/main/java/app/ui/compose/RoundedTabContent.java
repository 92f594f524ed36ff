/*
 * Draws one rounded tab through i7.a_2.a, picking colors from RoundedTabAppearance by the selected
 * flag and placing a TabItemContent inside. The tab gets a border width of 1, padding values 16,
 * 4, 16, 4 and a corner size of 20. onClick and modifier are passed through untouched.
 */
package app.ui.compose;

public final class RoundedTabContent implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final RoundedTabAppearance appearance;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final String label;
    public final long contentColor;
    /**
     * Passed only to TabItemContent; this class does not read it itself.
     */
    public final boolean uppercase;

    public RoundedTabContent(boolean z, RoundedTabAppearance appearance, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier2, int i, String str, long j, boolean z2) {
        this.selected = z;
        this.appearance = appearance;
        this.onClick = onClick;
        this.modifier = modifier2;
        this.index = i;
        this.label = str;
        this.contentColor = j;
        this.uppercase = z2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        if ((((Number) obj).intValue() & 11) != 2 || !(composer2).getSkipping()) {
            float borderWidth = 1;
            C.i0_2 paddingValues = new C.i0_2(16, 4, 16, 4);
            androidx.compose.foundation.layout.PaddingValues paddingValues2 = Q.N_2.a;
            // Selected tabs use the active color and others the inactive one. The third argument
            // to Q.N_2.c is the inactive color in both states.
            long j2 = this.selected ? this.appearance.getTabActiveColor() : this.appearance.getTabInactiveColor();
            Q.c0_2 tabColors = Q.N_2.c(j2, this.selected ? this.appearance.getTabContentColor() : this.appearance.getTabContentInactiveColor(), this.appearance.getTabInactiveColor(), composer2, 0);
            // The border color is nullable, and a null in either state falls back to
            // s0.V_2Kt.getH(Color.Companion).
            Long colorValues = this.selected ? this.appearance.getTabBorderColor() : this.appearance.getTabBorderInactiveColor();
            androidx.compose.foundation.BorderStroke createBorder = u5.a_2.c(borderWidth, colorValues != null ? colorValues.longValue() : s0.V_2Kt.getH(androidx.compose.ui.graphics.Color.Companion));
            androidx.compose.foundation.shape.RoundedCornerShape shape = J.f_2.a(20);
            // The inner content receives the same selected flag as the colors, so the text and the
            // frame switch state together.
            g0.a_2 rememberComposableLambda = g0.b_2.c(-767600440, new TabItemContent(this.index, this.selected, this.appearance, this.label, this.contentColor, this.uppercase), composer2);
            i7.a_2.a(this.onClick, this.modifier, false, null, null, shape, createBorder, tabColors, paddingValues, rememberComposableLambda, composer2, 905994240, 12);
        } else {
            (composer2).skipToGroupEnd();
        }
        return pe.t_2.a;
    }
}
