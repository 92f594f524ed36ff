/*
 * Builds the screen wrapper as a chain of modes of one class. Mode 2 applies AppTheme with
 * ThemeColors, Lato typography and contentPadding shapes around a mode 1 instance. Mode 1 provides
 * six composition locals around a mode 0 instance. Mode 0 and any mode above 2 invoke the wrapped
 * content directly. The same content is passed down each step, so starting at mode 2 yields the
 * theme, then the locals, then the content.
 */
package app.ui.compose2;

import app.ui.compose.PanelComponents;
import app.ui.compose.RoundedTabAppearance;

import androidx.compose.material.Colors;
import Q.T;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;

import app.editor.bottom.ToolbarStyle;
import app.editor.bottom.ToolbarButtonsKt;

import app.texteditor.TextEditorColors;
import app.texteditor.TextEditorDefaults;

import app.util2.AppHelpers;

import app.compose.ContentLocals;

import app.images.ImageLocals;
import app.images.ImageParams;

import app.billing.BillingLocals;
import app.purchase.BillingParams;

import app.ui.media.ColorAccent;

import s0.P_2;

import kotlin.jvm.functions.Function2;

import g0.a_2;

import pe.t_2;

import com.garlero.sidebyside.R;

public final class ScreenContent implements Function2 {
    /**
     * The composable content, passed unchanged to each nested mode and finally invoked with
     * changed value 0.
     */
    public final a_2 content;
    /**
     * Selects the body in invoke: 0 and values above 2 only invoke content, 1 adds the locals and
     * 2 adds the theme.
     */
    public final int classId;

    public ScreenContent(a_2 composableLambda, int i) {
        this.classId = i;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !(composer).getSkipping()) {
                    this.content.invoke(composer, 0);
                } else {
                    composerImpl = (Composer) composer;
                    composerImpl.skipToGroupEnd();
                }
                return t_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !(composer2).getSkipping()) {
                    // Provide the app's composition locals around the wrapped content
                    androidx.compose.material.Colors colors = xf.a_2.A(composer2);
                    // The text editor colors combine a palette color from s0.V_2Kt.getH, a
                    // constant passed to P_2.d, and two values derived by Q.Q_2Kt.k and Q.Q_2Kt.i
                    // from the theme colors.
                    ProvidedValue provides = TextEditorDefaults.defaultStyle.provides(new TextEditorColors(s0.V_2Kt.getH(androidx.compose.ui.graphics.Color.Companion), P_2.d(4294951460L), Q.Q_2Kt.k(colors), Q.Q_2Kt.i(colors)));
                    ProvidableCompositionLocal compositionLocal = PanelComponents.tabsLocal;
                    // Colors are read from the theme (xf.a_2.A) on each recomposition, so scheme
                    // changes reach the provided locals.
                    long surface = Q.Q_2Kt.g(colors);
                    long background = Q.Q_2Kt.a(colors);
                    long contentColor = T.a(colors, Q.Q_2Kt.g(colors));
                    long j = ColorAccent.accentBorder;
                    // accentBorder fills the fourth and fifth slots as boxed Longs. contentColor,
                    // derived by T.a from the colors and the g value, fills both the third and
                    // sixth slots.
                    ProvidedValue provides1 = compositionLocal.provides(new RoundedTabAppearance(background, surface, contentColor, Long.valueOf(j), Long.valueOf(j), contentColor));
                    // The image params mix the tertiary and secondary accents with theme values a
                    // (twice) and h, and carry the img_home drawable.
                    ProvidedValue provides2 = ImageLocals.provider.provides(new ImageParams(ColorAccent.accentTertiary, Q.Q_2Kt.a(colors), Q.Q_2Kt.a(colors), ColorAccent.accentSecondary, Q.Q_2Kt.h(colors), R.drawable.img_home));
                    // itemBadge comes from ItemStyles, so code reading ContentLocals.contentLocal
                    // gets that holder.
                    ProvidedValue provides3 = ContentLocals.contentLocal.provides(ItemStyles.itemBadge);
                    ProvidedValue provides4 = ToolbarButtonsKt.getLocalToolbarStyle().provides(ToolbarStyle.ODDY);
                    ProvidableCompositionLocal compositionLocal5 = BillingLocals.localBilling;
                    long surface2 = Q.Q_2Kt.g(colors);
                    long card = Q.Q_2Kt.h(colors);
                    long background2 = Q.Q_2Kt.a(colors);
                    // BillingParams receives h, a and g in that order, even though g is read
                    // first. All six values go in one array, and the nested mode 0 instance is
                    // wrapped by g0.b_2.c under its own fixed key.
                    Y.d_2.b(new ProvidedValue[]{provides, provides1, provides2, provides3, provides4, compositionLocal5.provides(new BillingParams(card, background2, surface2))}, g0.b_2.c(464650859, new ScreenContent(this.content, 0), composer2), composer2, 56);
                } else {
                    composerImpl = (Composer) composer2;
                    composerImpl.skipToGroupEnd();
                }
                return t_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !(composer3).getSkipping()) {
                    Colors colorScheme = ThemeColors.colorScheme;
                    Shapes contentSpacing = ContentPaddingStyles.contentPadding;
                    // Typography is built from latoFontFamily by Q.U3_2Kt.u3_2 on each
                    // composition, while the colors and shapes are static fields.
                    AppHelpers.AppTheme(colorScheme, Q.U3_2Kt.u3_2(LatoFonts.latoFontFamily), contentSpacing, g0.b_2.c(776040235, new ScreenContent(this.content, 1), composer3), composer3, 3510);
                } else {
                    composerImpl = (Composer) composer3;
                    composerImpl.skipToGroupEnd();
                }
                return t_2.a;
            // Same as mode 0: classIds above 2 just invoke content.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !(composer4).getSkipping()) {
                    this.content.invoke(composer4, 0);
                } else {
                    composerImpl = (Composer) composer4;
                    composerImpl.skipToGroupEnd();
                }
                return t_2.a;
        }
    }
}
