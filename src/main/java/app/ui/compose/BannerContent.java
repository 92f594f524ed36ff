package app.ui.compose;

import app.billing.ui.SwitchableContent;

/**
 * Draws a clickable banner whose content shows the captured icon in the captured color.
 */
public final class BannerContent implements De.e_2 {
    public final De.a_2 onClick;
    public final x0.e_2 icon;
    public final long color;

    public BannerContent(De.a_2 onClick, x0.e_2 imageVector, long j) {
        this.onClick = onClick;
        this.icon = imageVector;
        this.color = j;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Y.m_2 composer2 = (Y.m_2) composer;
        // The content is skipped only when changed masked with 11 equals 2 and D() returns true.
        if ((((Number) changed).intValue() & 11) != 2 || !((Y.q_2) composer2).D()) {
            // 3 is passed as SwitchableContent's first argument, along with color and icon.
            g0.a_2 rememberComposableLambda = g0.b_2.c(999830257, new SwitchableContent(3, this.color, this.icon), composer2);
            V.V_2.b(this.onClick, null, false, null, null, rememberComposableLambda, composer2, 196608);
        } else {
            ((Y.q_2) composer2).Q();
        }
        return pe.t_2.a;
    }
}
