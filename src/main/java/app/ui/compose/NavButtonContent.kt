/*
 * Supplies slot content for several navigation controls from one class, chosen by variant. The
 * options are a tinted resource image, a tab indicator placed from the tab position at index, a
 * plain resource image, a page counter followed by a right arrow, or a resource image in a row on
 * a modifier built from 24 and CenterVertically. Each image branch loads its resource with
 * a.a_2.F, and the tinted branches read their colour from the composer through Q.T.a. Variants 0,
 * 2 and 3 and the row variant check the change flags before drawing, while variant 1 always draws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.material.TabPosition
import Q.t3_2
import androidx.compose.foundation.layout.VerticalAlignElement
import com.garlero.sidebyside.R
import Q.f
import Q.g
import l0.g
import s0.a
import s0.e
import Y.D
import Y.Q
import Y.f
import Y.g
import Y.k
import Y.m
import Y.q
import Q.a
import Q.b
import androidx.compose.material.TabRowDefaults

// index is a drawable id, a tab index or a page number, depending on the variant
class NavButtonContent(
    val index: Int,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6, so D() is consulted only when exactly bit 4 is set,
                // as with changed 16; changed 17 or 0 always draws.
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.m(l0.l_2.g, 18f), 2f
                    )
                    val painter = a.a_2.F(index, composer, 0)
                    val colorLocal = Q.T.a
                    Q.U0_2.a(painter, "TemplateItemButton", modifier, ((composer as Y.q_2).k(colorLocal) as Q.Q_2).f(), composer, 440, 0)
                }
            }
            1 -> {
                // tabPositions[index] throws when index is outside the list, so callers must pass
                // an index below its size.
                val tabPositions = arg as List<*>
                val composer = composerArg as androidx.compose.runtime.Composer
                (changedArg as Number).toInt()
                val indicator = TabRowDefaults.a
                val position = tabPositions[index] as TabPosition
                val modifier = l0.a_2.b(l0.l_2.g, C.A0_2(position, 9))
                val colorLocal = Q.T.a
                indicator.b(modifier, 0f, ((composer as Y.q_2).k(colorLocal) as Q.Q_2).g(), composer, 0, 2)
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    Q.U0_2.a(a.a_2.F(index, composer, 0), "btn next", null, 0L, composer, 56, 12)
                }
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    // Shows the page as index over a fixed total of 2, so index 1 renders 1/2,
                    // followed by spacing and the right-arrow drawable.
                    t3_2.b(
                        "$index/2", null, s0.v_2.e, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
                    )
                    C.d_2.b(composer, androidx.compose.foundation.layout.c_2.q(l0.l_2.g, 2f))
                    Q.U0_2.a(a.a_2.F(R.drawable.ic_arrow_right, composer, 0), "btn next", null, 0L, composer, 56, 12)
                }
            }
            else -> {
                val scope = arg as androidx.compose.foundation.layout.RowScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                var flags = changed
                // This is the same scope handling as ButtonVariantContent: when changed has no
                // scope bits, f(scope) adds 4 or 2, and the 0x5b test then treats flags 18 as the
                // case for D().
                if ((changed and 0xe) == 0) {
                    flags = changed or if ((composer as Y.q_2).f(scope)) 4 else 2
                }
                if ((flags and 0x5b) == 18 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    val sizeModifier = androidx.compose.foundation.layout.c_2.m(l0.l_2.g, 24f)
                    // then appends the vertical alignment after the size, so the image keeps the
                    // size modifier and is centred on the row's cross axis.
                    val alignedModifier = sizeModifier.then(VerticalAlignElement(androidx.compose.ui.Alignment.CenterVertically))
                    Q.U0_2.a(a.a_2.F(index, composer, 0), "", alignedModifier, 0L, composer, 56, 8)
                }
            }
        }
        return Unit
    }
}
