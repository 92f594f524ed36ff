/*
 * Draws the favourite icon for one sticker inside a row. The drawable is the active or inactive
 * resource depending on isFavorite, and a click on the icon runs StickerLambda with kind 2, which
 * gets the view model, the position and the same isFavorite holder. When the skip check holds, the
 * composer is only told to skip via Q and nothing is drawn.
 */
package app.sticker.ui

import androidx.compose.foundation.layout.RowScope
import Y.U0_2
import androidx.compose.runtime.Composer
import Y.q_2
import com.garlero.sidebyside.R
import com.garlero.staticsticker.StickerVM
import app.scroll.StickerLambda
import l0.g
import Y.D
import Y.Q
import Y.e

class FavoriteActionLambda(
    private val isFavorite: U0_2<Boolean>,
    private val stickerVM: StickerVM,
    private val stickerPosition: Int
) : (RowScope, Composer, Int) -> Any? {
    override fun invoke(iconScope: RowScope, composer: Composer, changed: Int): Any? {
        // Skip when the composer reports nothing changed
        if ((changed and 0x51) == 16 && (composer as q_2).D()) {
            composer.Q()
        } else {
            // The drawable is picked from isFavorite.value on every run of this lambda, and the
            // click handler shares that holder, so both work from one value.
            Q.U0_2.a(
                a.a_2.F(
                    if (isFavorite.value) R.drawable.ic_template_fav_active else R.drawable.ic_template_fav_inactive,
                    composer,
                    0
                ),
                "",
                androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.e(
                        l0.l_2.g,
                        false,
                        null,
                        StickerLambda(stickerVM, stickerPosition, isFavorite, 2),
                        7
                    ),
                    8
                ),
                0L,
                composer,
                56,
                8
            )
        }
        return Unit
    }
}
