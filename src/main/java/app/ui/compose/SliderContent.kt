/*
 * Draws a tinted slider row: left arrow, 3-unit spacing, an optional icon, 3-unit spacing, the
 * label, 4-unit spacing and a right arrow, then an optional hint text taken from model. The row
 * node is emitted inline. After a0(), the composer calls l with the node factory when inserting
 * and j0 otherwise. The measure policy, locals, key hash and modifier are then set before the
 * children, and q(true) follows the last arrow. The hint is emitted after q(true), so it lies
 * outside the row.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose

import Q.t3_2
import com.garlero.sidebyside.R
import androidx.compose.foundation.layout.a
import d1.invoke
import l0.g
import Y.D
import Y.M
import Y.Q
import Y.W
import Y.a0
import Y.d
import Y.j0
import Y.l
import Y.m
import Y.q
import Ee.g

class SliderContent(
    val model: Ee.w_2<*>,
    val tint: Long,
    val iconRes: Int?,
    val label: String
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // 0xb keeps bits 0, 1 and 3, so changed 2 gives 2 and lets D() decide, while changed 3 or
        // 0 always draws.
        if (((changed as Number).toInt() and 0xb) == 2 && (composer as Y.q_2).D()) {
            (composer as Y.q_2).Q()
        } else {
            val modifier = l0.l_2.g
            val rowAlignment = l0.b_2.C
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val rowModifier = boxScope.a(modifier, rowAlignment)
            val verticalAlignment = l0.b_2.I
            val measurePolicy = C.m0_2.a(C.l_2.a, verticalAlignment, composer, 48)
            val composerImpl = composer as Y.q_2
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.m()
            val materializedModifier = l0.a_2.d(composer, rowModifier)
            val nodeFactory = J0.i.b
            // Row of arrows, optional icon and label
            composerImpl.a0()
            if (composerImpl.inserting) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            Y.d_2.W(J0.i.e, composer, measurePolicy)
            Y.d_2.W(J0.i.d, composer, localMap)
            val setCompositeKeyHash = J0.i.f
            // The key hash is written on insert and otherwise only when M() no longer matches
            // compoundKeyHash, so recompositions with an unchanged hash skip the write.
            if (composerImpl.inserting || composerImpl.M() != compositeKeyHash) {
                v.c_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Y.d_2.W(J0.i.c, composer, materializedModifier)
            Q.U0_2.a(a.a_2.F(R.drawable.ic_slider_left_arrow, composer, 0), "", null, tint, composer, 56, 4)
            val spacing = 3f
            C.d_2.b(composer, androidx.compose.foundation.layout.c_2.q(modifier, spacing))
            // W(-422494539) and q(false) run whether or not iconRes is null, so only the icon call
            // itself depends on it.
            composerImpl.W(-422494539)
            val icon = iconRes
            if (icon != null) {
                Q.U0_2.a(a.a_2.F(icon, composer, 0), "", null, tint, composer, 56, 4)
            }
            composerImpl.q(false)
            C.d_2.b(composer, androidx.compose.foundation.layout.c_2.q(modifier, spacing))
            val textAlign = d1.i(3)
            t3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558)
            C.d_2.b(composer, androidx.compose.foundation.layout.c_2.q(modifier, 4f))
            Q.U0_2.a(a.a_2.F(R.drawable.ic_slider_right_arrow, composer, 0), "", null, tint, composer, 56, 4)
            composerImpl.q(true)
            // model.g is cast to String?, so a non-string value throws, and null skips the hint.
            val hint = model.g as String?
            if (hint != null) {
                t3_2.b(
                    hint,
                    androidx.compose.foundation.layout.a_2.n(boxScope.a(modifier, l0.b_2.D), 0f, 0f, 32f, 0f, 11),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
                )
            }
        }
        return Unit
    }
}
