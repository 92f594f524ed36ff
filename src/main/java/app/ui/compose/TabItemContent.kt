/*
 * Lays out a tab's icon and label. The icon is drawn only when iconRes is not -1, and a label
 * appears only for a non-blank title. Both use tabContentColor when selected and
 * tabContentInactiveColor otherwise. The label's text style comes from a composition local read
 * through v3_2.b.
 */
package app.ui.compose

import Q.t3_2
import Q.u3_2
import Q.v3_2
import java.util.Locale
import l0.g
import Y.D
import Y.Q
import Y.W
import Y.k
import Y.q
import Q.k

class TabItemContent(
    val iconRes: Int,
    val selected: Boolean,
    val colors: RoundedTabAppearance,
    val title: String,
    val fontSize: Long,
    val allCaps: Boolean,
) : De.f_2 {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as Y.q_2
        val flags = (changed as Number).toInt()
        // Flags of 16 give 16 after masking with 0x51, so drawing is bypassed when D() is true.
        // Flags of 17 or 2 give 17 or 0, so the tab is always drawn.
        if ((flags and 0x51) == 16 && composerImpl.D()) {
            composerImpl.Q()
        } else {
            composerImpl.W(2037028381)
            if (iconRes != -1) {
                Q.U0_2.a(
                    a.a_2.F(iconRes, composerImpl, 0), "Tab item icon", null,
                    if (selected) colors.tabContentColor else colors.tabContentInactiveColor, composerImpl, 56, 4)
            }
            composerImpl.q(false)
            var text = title
            if (text.isNotBlank()) {
                composerImpl.W(2037039955)
                // The gap is added only when both an icon and a label are shown.
                if (iconRes != -1) {
                    // Gap between the icon and the label
                    C.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.q(l0.l_2.g, 6f))
                }
                composerImpl.q(false)
                // Locale.ROOT makes the uppercasing independent of the device language.
                if (allCaps) {
                    text = text.uppercase(Locale.ROOT)
                }
                val color = if (selected) colors.tabContentColor else colors.tabContentInactiveColor
                val style = (composerImpl.k(v3_2.b) as u3_2).k
                t3_2.b(
                    text, null, color, fontSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, style, composerImpl,
                    0, 0, 65522)
            }
        }
        return pe.t_2.a
    }
}
