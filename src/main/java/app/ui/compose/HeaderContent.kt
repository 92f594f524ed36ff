/*
 * Supplies the content for one of two header slots, picked by kind. Kind 0 shows the captured
 * image vector as an icon. Every other kind emits a row node whose only child is the
 * resize-and-settings string, drawn in the captured theme's text color with a size built from 17
 * and the weight X0.z_2.G. Both branches return the same unit value, and both bypass their body
 * when the changed flags and the composer allow it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose

import Q.t3_2
import com.garlero.sidebyside.R
import theme.AppColors
import X0.G
import l0.g
import Y.D
import Y.M
import Y.Q
import Y.W
import Y.a0
import Y.d
import Y.e
import Y.j0
import Y.l
import Y.m
import Y.q

// kind selects which of the two header lambdas this instance runs
class HeaderContent(val captured: Any?, val kind: Int) : De.e_2 {

    /**
     * Any kind other than 0 runs the second branch. captured must be an androidx.compose.ui.graphics.vector.ImageVector for kind 0 and an
     * AppColors otherwise, or the cast throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                val composerValue = composer as androidx.compose.runtime.Composer
                // A changed value of 2 still gives 2 after masking with 0xb, so the body is
                // bypassed when D() is also true. A value of 4 gives 0, so the body always runs.
                if (((changed as Number).toInt() and 0xb) == 2 && (composerValue as Y.q_2).D()) {
                    (composerValue as Y.q_2).Q()
                } else {
                    V.S.b(captured as androidx.compose.ui.graphics.vector.ImageVector, null, 0L, composerValue, 48, 12)
                }
                pe.t_2.a
            }
            else -> {
                val composerValue = composer as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 0xb) == 2 && (composerValue as Y.q_2).D()) {
                    (composerValue as Y.q_2).Q()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(l0.l_2.g, 1.0f)
                    val verticalAlignment = l0.b_2.I
                    val measurePolicy = C.m0_2.a(C.l_2.e, verticalAlignment, composerValue, 54)
                    val composerImpl = composerValue as Y.q_2
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.m()
                    val materialized = l0.a_2.d(composerValue, rowModifier)
                    val factory = J0.i.b
                    composerImpl.a0()
                    if (composerImpl.inserting) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.j0()
                    }
                    Y.d_2.W(J0.i.e, composerValue, measurePolicy)
                    Y.d_2.W(J0.i.d, composerValue, locals)
                    val setKeyHash = J0.i.f
                    // The key hash is pushed only while inserting or when the value read back
                    // differs from compoundKeyHash, so an unchanged hash leads to no call here.
                    if (composerImpl.inserting || composerImpl.M() != keyHash) {
                        v.c_2.i(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Y.d_2.W(J0.i.c, composerValue, materialized)
                    // The label text comes from a string resource rather than a fixed literal.
                    val text = c4.e_2.K(composerValue, R.string.resize_and_settings)
                    val weight = X0.z_2.G
                    val fontSize = kf.d_2.x(17)
                    t3_2.b(
                        text, null, (captured as AppColors).textColor, fontSize, null,
                        weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerValue,
                        199680, 0, 131026)
                    composerImpl.q(true)
                }
                pe.t_2.a
            }
        }
    }
}
