package app.ui.compose2;

import De.a_2;
import De.e_2;

import Y.m_2;
import Y.q_2;

import com.garlero.sidebyside.R;

import pe.t_2;

public final class VisibilityLambda implements e_2 {
    public final a_2 content;
    public final boolean visible;
    public final int classId;

    /**
     * Both constructors set the same fields and differ only in argument order.
     */
    public VisibilityLambda(a_2 noArgAction, boolean z, int i) {
        this.classId = i;
        this.content = noArgAction;
        this.visible = z;
    }

    public VisibilityLambda(boolean z, a_2 noArgAction, int i) {
        this.classId = i;
        this.visible = z;
        this.content = noArgAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 2 are identical. Case 1 and the default draw nothing when visible is false,
        // but still return normally.
        switch (this.classId) {
            case 0:
                m_2 composer = (m_2) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (q_2) composer).D()) {
                    composerImpl.Q();
                } else {
                    UiComponents.sectionWithDivider(this.content, this.visible, composer, 0);
                }
                return t_2.a;
            case 1:
                m_2 composer2 = (m_2) obj;
                q_2 composerImpl2;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl2 = (q_2) composer2).D()) {
                    composerImpl2.Q();
                } else if (this.visible) {
                    // Calls tintedSurface with 0L as the color and 2 as the defaults word.
                    UiComponents.tintedSurface(this.content, 0L, composer2, 0, 2);
                }
                return t_2.a;
            case 2:
                m_2 composer3 = (m_2) obj;
                q_2 composerImpl3;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl3 = (q_2) composer3).D()) {
                    composerImpl3.Q();
                } else {
                    UiComponents.sectionWithDivider(this.content, this.visible, composer3, 0);
                }
                return t_2.a;
            default:
                m_2 composer4 = (m_2) obj;
                q_2 composerImpl4;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl4 = (q_2) composer4).D()) {
                    composerImpl4.Q();
                } else if (this.visible) {
                    // Shown only when visible is true. The title is the select_media_resource
                    // string read through the composer.
                    h6.a_2.j(null, c4.e_2.K(composer4, R.string.select_media_resource), 0L, null, this.content, null, composer4, 0, 45);
                }
                return t_2.a;
        }
    }
}
