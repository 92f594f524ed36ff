/*
 * Replays one of four composable calls with the same stored arguments, chosen by caseIndex: 0 goes
 * to f6.a_2.g, 1 to a.a_2.k, 2 to a.a_2.m and any other value to a.a_2.a. Every branch passes
 * resId, the reworked flags, onClick, the Composer, label, modifier and enabled, in that order.
 * Each branch also ignores the changed argument and returns pe.t_2.a.
 */
package app.ui.compose;

public final class MultiCaseComposable implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final androidx.compose.ui.Modifier modifier;
    public final int resId;
    public final boolean enabled;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Flags from the original call; each branch sets their lowest bit and passes them through
     * Y.d_2.a0 before calling on.
     */
    public final int changedFlags;

    /**
     * Always selects case 0; its parameters come in the order modifier, resId, enabled, label,
     * onClick, flags.
     */
    public MultiCaseComposable(androidx.compose.ui.Modifier modifier2, int i, boolean z, String str, kotlin.jvm.functions.Function0 noArgAction, int i2) {
        this.caseIndex = 0;
        this.modifier = modifier2;
        this.resId = i;
        this.enabled = z;
        this.label = str;
        this.onClick = noArgAction;
        this.changedFlags = i2;
    }

    /**
     * Lets the caller pick the case and takes label before resId, unlike the first constructor. A
     * caseIndex of 3, 7 or -1 reaches the default branch.
     */
    public MultiCaseComposable(androidx.compose.ui.Modifier modifier2, String str, int i, boolean z, kotlin.jvm.functions.Function0 noArgAction, int i2, int i3) {
        this.caseIndex = i3;
        this.modifier = modifier2;
        this.label = str;
        this.resId = i;
        this.enabled = z;
        this.onClick = noArgAction;
        this.changedFlags = i2;
    }

    /**
     * caseIndex is final, so a given instance always takes the same branch.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                int intValue2 = Y.d_2.a0(changedFlags | 1);
                int i = resId;
                String str = label;
                kotlin.jvm.functions.Function0 noArgAction = onClick;
                androidx.compose.ui.Modifier modifier2 = modifier;
                boolean z = enabled;
                f6.a_2.g(i, intValue2, noArgAction, composer2, str, modifier2, z);
                return pe.t_2.a;
            case 1:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                int intValue3 = Y.d_2.a0(changedFlags | 1);
                boolean z2 = enabled;
                kotlin.jvm.functions.Function0 noArgAction2 = onClick;
                androidx.compose.ui.Modifier modifier3 = modifier;
                String str2 = label;
                int i2 = resId;
                a.a_2.k(i2, intValue3, noArgAction2, composer3, str2, modifier3, z2);
                return pe.t_2.a;
            case 2:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                int updated = Y.d_2.a0(changedFlags | 1);
                boolean z3 = enabled;
                kotlin.jvm.functions.Function0 noArgAction3 = onClick;
                androidx.compose.ui.Modifier modifier4 = modifier;
                String str3 = label;
                int i3 = resId;
                a.a_2.m(i3, updated, noArgAction3, composer4, str3, modifier4, z3);
                return pe.t_2.a;
            // Any caseIndex other than 0, 1 or 2 ends here, so an unexpected value still renders
            // through a.a_2.a rather than failing.
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                int intValue4 = Y.d_2.a0(changedFlags | 1);
                boolean z4 = enabled;
                kotlin.jvm.functions.Function0 noArgAction4 = onClick;
                androidx.compose.ui.Modifier modifier5 = modifier;
                String str4 = label;
                int i4 = resId;
                a.a_2.a(i4, intValue4, noArgAction4, composer5, str4, modifier5, z4);
                return pe.t_2.a;
        }
    }
}
