/*
 * Captures the arguments of PanelComponents.INSTANCE.TabItem and replays that call as a Function2
 * of a Composer and a changed int. These are a modifier, index, label, color, the selected and
 * uppercase flags and onClick.
 */
package app.ui.compose;

public final class TabButtonContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final String label;
    public final long contentColor;
    public final boolean selected;
    public final boolean uppercase;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    public TabButtonContent(androidx.compose.ui.Modifier modifier2, int i, String label, long color, boolean z, boolean z2, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.modifier = modifier2;
        this.index = i;
        this.label = label;
        this.contentColor = color;
        this.selected = z;
        this.uppercase = z2;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * The changed argument is unboxed and ignored. changedFlags with its lowest bit set goes
     * through Y.d_2.a0, and the result is always pe.t_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        boolean z2 = uppercase;
        kotlin.jvm.functions.Function0 noArgAction = onClick;
        PanelComponents.INSTANCE.TabItem(modifier, index, label, contentColor, selected, z2, noArgAction, (androidx.compose.runtime.Composer) obj, intValue2);
        return pe.t_2.a;
    }
}
