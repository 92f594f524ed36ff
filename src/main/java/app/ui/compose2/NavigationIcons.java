package app.ui.compose2;

import Q.Q_2;
import Q.T;
import Q.U0_2;

import Y.V0_2;
import Y.m_2;
import Y.q_2;

import De.e_2;

import pe.t_2;

import com.garlero.sidebyside.R;

/**
 * Composable bodies keyed by classId. The static instances cover 0 to 4, and any value above 3
 * falls into the last branch.
 */
public final class NavigationIcons implements e_2 {
    public static final NavigationIcons emptyPlaceholder = new NavigationIcons(0);
    public static final NavigationIcons placeholder = new NavigationIcons(1);
    public static final NavigationIcons closeButton = new NavigationIcons(2);
    public static final NavigationIcons drawerIcon = new NavigationIcons(3);
    public static final NavigationIcons sampleLayout = new NavigationIcons(4);
    public final int classId;

    public NavigationIcons(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                m_2 composer = (m_2) obj;
                // Cases 0 and 1 draw nothing. They only skip when allowed, so either one yields an
                // empty slot.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.Q();
                    }
                }
                return t_2.a;
            case 1:
                m_2 composer2 = (m_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    q_2 composerImpl2 = (q_2) composer2;
                    if (composerImpl2.D()) {
                        composerImpl2.Q();
                    }
                }
                return t_2.a;
            case 2:
                m_2 composer3 = (m_2) obj;
                q_2 composerImpl3;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl3 = (q_2) composer3).D()) {
                    composerImpl3.Q();
                } else {
                    w0.b_2 painter = a.a_2.F(R.drawable.ic_close, composer3, 0);
                    V0_2 colorSchemeLocal = T.a;
                    // The tint is read from the color scheme local on every recomposition, so it
                    // follows theme changes.
                    U0_2.a(painter, "btn close", null, ((Q_2) ((q_2) composer3).k(colorSchemeLocal)).f(), composer3, 56, 4);
                }
                return t_2.a;
            case 3:
                m_2 composer4 = (m_2) obj;
                q_2 composerImpl5;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl5 = (q_2) composer4).D()) {
                    composerImpl5.Q();
                } else {
                    z4.a_2.f(a.a_2.F(R.drawable.ic_drawer, composer4, 0), "btn close", null, null, null, 0.0f, null, composer4, 56, 124);
                }
                return t_2.a;
            default:
                m_2 composer5 = (m_2) obj;
                q_2 composerImpl6;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl6 = (q_2) composer5).D()) {
                    composerImpl6.Q();
                } else {
                    // Five preview components are stacked, separated by spacers built from
                    // modifier with 10. The null arguments pass no content.
                    UiComponents.slotsWithTitlePreview(null, null, null, composer5, 0);
                    l0.l_2 modifier = l0.l_2.g;
                    C.d_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    UiComponents.indexedSlotsPreview(2, 3072, null, null, composer5, null);
                    C.d_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    UiComponents.slotsWithTitle(0, 7, null, null, composer5, null);
                    C.d_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    UiComponents.togglePreview(null, null, false, true, composer5, 3072, 7);
                    C.d_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    UiComponents.homeTitleBar(null, null, true, null, s0.v_2.f, composer5, 200064);
                }
                return t_2.a;
        }
    }
}
