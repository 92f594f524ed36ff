/*
 * Draws the activate-discount label inside a row: the string resource at size 17 and weight G,
 * colored by c() of the T.a value, then returns t_2.a.
 */
package app.offer

import androidx.compose.foundation.layout.RowScope
import Q.Q_2
import Q.T
import Q.t3_2
import X0.z_2
import androidx.compose.runtime.Composer
import Y.q_2
import com.garlero.sidebyside.R
import pe.t_2
import Q.d
import X0.G
import Y.D
import Y.Q
import Y.d
import Y.k

object DiscountButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int): Unit {
        // When (p3 and 0x51) equals 16 and D() also returns true, only Q() runs and no text is
        // drawn.
        if ((p3 and 0x51) == 16 && (p2 as q_2).D()) {
            p2.Q()
        } else {
            val text = c4.e_2.K(p2, R.string.activate_discount)
            val fontSize = kf.d_2.x(17)
            val fontWeight = z_2.G
            t3_2.b(
                text, null, ((p2 as q_2).k(T.a) as Q_2).d(), fontSize, null, fontWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, p2, 199680, 0, 131026
            )
        }
        return t_2.a
    }

}
