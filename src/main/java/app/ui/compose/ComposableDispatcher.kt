/*
 * Routes one composer-and-flags call to one of four composables chosen by kind. Each gets the
 * stored modifier and the stored flags with the low bit set.
 */
package app.ui.compose

import drawer.UnreadDrawerDot
import loading.loadingIndicator
import logos.EmptyLogosView

class ComposableDispatcher(
    val modifier: androidx.compose.ui.Modifier,
    val flags: Int,
    val kind: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // Kind 0 calls e_2.h, 1 calls UnreadDrawerDot, 2 calls loadingIndicator, and any other
        // value calls EmptyLogosView. The invoke parameter flags is shadowed by the field and
        // never read.
        when (kind) {
            0 -> {
                val a0 = Y.d_2.a0(this.flags or 1)
                com.bumptech.glide.e_2.h(modifier, composer, a0)
            }

            1 -> {
                val a0 = Y.d_2.a0(this.flags or 1)
                UnreadDrawerDot(modifier, composer, a0)
            }

            2 -> {
                val a0 = Y.d_2.a0(this.flags or 1)
                loadingIndicator(modifier, composer, a0)
            }

            else -> {
                val a0 = Y.d_2.a0(this.flags or 1)
                EmptyLogosView(modifier, composer, a0)
            }
        }
    }
}
