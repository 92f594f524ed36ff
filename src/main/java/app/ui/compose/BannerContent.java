/*
 * Calls V.V_2.b with the stored onClick and a remembered composable lambda wrapping
 * SwitchableContent(3, color, icon).
 */
package app.ui.compose;

import app.billing.ui.SwitchableContent;

public final class BannerContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final long color;

    public BannerContent(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.graphics.vector.ImageVector imageVector, long j) {
        this.onClick = onClick;
        this.icon = imageVector;
        this.color = j;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // When the masked changed value equals 2 and the composer reports skipping, skipToGroupEnd
        // is called and nothing is emitted. Otherwise the body runs and builds the lambda under
        // key 999830257.
        if ((((Number) changed).intValue() & 11) != 2 || !(composer2).getSkipping()) {
            g0.a_2 rememberComposableLambda = g0.b_2.c(999830257, new SwitchableContent(3, this.color, this.icon), composer2);
            V.V_2.b(this.onClick, null, false, null, null, rememberComposableLambda, composer2, 196608);
        } else {
            (composer2).skipToGroupEnd();
        }
        return pe.t_2.a;
    }
}
