/*
 * Renders the cancel label for a button row: it reads the rename dialog's cancel string and passes
 * it, with a modifier built from the factor 1.0 and the value d_2.x(15), to v0_2.b. When the
 * masked change bits equal 16 and the composer's D() reports true, it calls Q() and renders
 * nothing.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import V.v0_2
import X0.z_2
import androidx.compose.runtime.Composer
import Y.q_2
import app.support2.e_2
import com.garlero.sidebyside.R
import d1.i
import app.sidebyside.ui.d_2
import l0.l_2
import androidx.compose.ui.Modifier
import X0.G
import d1.invoke
import l0.g
import Y.D
import Y.Q
import Y.e

object OutlinedButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val currentComposer = composer
        if ((changed and 0x51) == 16 && (currentComposer as q_2).D()) {
            currentComposer.Q()
        } else {
            val modifier: Modifier = androidx.compose.foundation.layout.c_2.e(l_2.g, 1.0f)
            val stringResource: String = e_2.K(currentComposer, R.string.rename_dialog_btn_cancel)
            v0_2.b(stringResource, modifier, 0L, d_2.x(15), null, z_2.G, null, 0L, null, i(3), 0L, 0, false, 0, 0, null, null, currentComposer, 199728, 0, 130516)
        }
    }
}
