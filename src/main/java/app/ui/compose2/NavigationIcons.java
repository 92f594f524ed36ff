/*
 * Holds five composable bodies in one class, one singleton per classId. Modes 0 and 1 emit
 * nothing. Mode 2 draws the close icon using colors read from composition local T.a, mode 3 draws
 * the drawer icon, and mode 4 emits a sequence of UiComponents previews separated by spacers.
 * Every mode may skip its group when the masked changed bits equal 2 and the composer is skipping.
 */
package app.ui.compose2;

import androidx.compose.material.Colors;
import Q.T;
import Q.U0_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import pe.t_2;

import com.garlero.sidebyside.R;

public final class NavigationIcons implements Function2 {
    public static final NavigationIcons emptyPlaceholder = new NavigationIcons(0);
    public static final NavigationIcons placeholder = new NavigationIcons(1);
    public static final NavigationIcons closeButton = new NavigationIcons(2);
    public static final NavigationIcons drawerIcon = new NavigationIcons(3);
    public static final NavigationIcons sampleLayout = new NavigationIcons(4);
    /**
     * Fixed by the constructor; values 0 to 3 have their own case, and any other value runs the
     * preview sequence.
     */
    public final int classId;

    public NavigationIcons(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Modes 0 and 1 emit nothing in either branch; the check only lets the composer
                // skip its group.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return t_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return t_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl3 = (Composer) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // The ic_close painter comes from a.a_2.F with the current composer on each
                    // composition.
                    androidx.compose.ui.graphics.painter.Painter painter = a.a_2.F(R.drawable.ic_close, composer3, 0);
                    ProvidableCompositionLocal colorSchemeLocal = T.a;
                    // The fourth argument comes from Q.Q_2Kt.f applied to the Colors consumed from
                    // T.a, so it follows whatever Colors that local provides.
                    U0_2.a(painter, "btn close", null, Q.Q_2Kt.f((Colors) (composer3).consume(colorSchemeLocal)), composer3, 56, 4);
                }
                return t_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                Composer composerImpl5;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl5 = (Composer) composer4).getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    // Unlike mode 2, this mode reads no composition local; only the ic_drawer
                    // painter, "btn drawer" and fixed defaults reach z4.a_2.f.
                    z4.a_2.f(a.a_2.F(R.drawable.ic_drawer, composer4, 0), "btn drawer", null, null, null, 0.0f, null, composer4, 56, 124);
                }
                return t_2.a;
            default:
                Composer composer5 = (Composer) obj;
                Composer composerImpl6;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl6 = (Composer) composer5).getSkipping()) {
                    composerImpl6.skipToGroupEnd();
                } else {
                    // Five previews run in this order, with a spacer from c_2.g(modifier, 10)
                    // between each pair, four spacers in all; reordering the calls reorders what
                    // is emitted.
                    UiComponents.slotsWithTitlePreview(null, null, null, composer5, 0);
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    C.d_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    UiComponents.indexedSlotsPreview(2, 3072, null, null, composer5, null);
                    C.d_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    UiComponents.slotsWithTitle(0, 7, null, null, composer5, null);
                    C.d_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    // With the parameter order SwitchLambda uses, this passes no content or title,
                    // enabled false and highlight true.
                    UiComponents.togglePreview(null, null, false, true, composer5, 3072, 7);
                    C.d_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    // In the parameter order ToggleSectionLambda uses, visible is true and the
                    // verticalPadding slot gets the value of s0.V_2Kt.getF.
                    UiComponents.homeTitleBar(null, null, true, null, s0.V_2Kt.getF(androidx.compose.ui.graphics.Color.Companion), composer5, 200064);
                }
                return t_2.a;
        }
    }
}
