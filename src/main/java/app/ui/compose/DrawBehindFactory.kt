/*
 * Builds a modifier from the incoming one and a cached ShadowDrawer. The drawer is created from
 * the stored corner, offset and blur values plus two colors derived from the stored color, then
 * passed with the modifier to a_2.a.
 */
package app.ui.compose

import s0.a
import s0.b
import Y.M
import Y.W
import Y.c
import Y.d
import Y.g0
import Y.q

class DrawBehindFactory(
    val color: Long,
    val borderWidth: Float,
    val radiusX: Float,
    val offsetX: Float,
    val offsetY: Float,
    val blurRadius: Float,
) : (androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int) -> androidx.compose.ui.Modifier {
    override fun invoke(o: androidx.compose.ui.Modifier, m: androidx.compose.runtime.Composer, i: Int): androidx.compose.ui.Modifier {
        val composer = m as Y.q_2
        composer.W(-1898190104)
        // Both colors come from the stored color through s0.v_2.b and differ only in the first
        // argument: 0 here, and borderWidth for trans.
        val white = s0.P_2.E(s0.v_2.b(0.0f, color))
        val trans = s0.P_2.E(s0.v_2.b(borderWidth, color))
        composer.W(-1300910768)
        // The cached drawer is rebuilt as soon as one of its inputs changes.
        val drawer = composer.d(white) or composer.c(radiusX) or composer.c(offsetX) or
            composer.c(offsetY) or composer.d(trans) or composer.c(blurRadius)
        val mem = composer.M()
        // The drawer is also rebuilt when the value read by M() equals Y.l_2.a. The new drawer is
        // handed to g0 so a later call can take the else path.
        val res: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit = if (drawer || mem == Y.l_2.a) {
            val new = ShadowDrawer(
                cornerRadius = radiusX, shadowDx = offsetX, shadowDy = offsetY, shadowRadius = blurRadius,
                paintColor = white, shadowColor = trans
            )
            composer.g0(new)
            new as (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit
        } else mem as (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit

        composer.q(false)
        val drawBehind = androidx.compose.ui.draw.a_2.a(o, res)
        composer.q(false)
        return drawBehind
    }
}
