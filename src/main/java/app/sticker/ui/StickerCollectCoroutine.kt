/*
 * Suspend body that builds a colour flow from the tint state with ColorStateAction kind 1. It
 * collects that flow through a G_2 built on IoDispatcher and a ColorChangeCoroutine for this
 * sticker position.
 */
package app.sticker.ui

import Qe.G_2
import dispatch.IoDispatcher
import app.ui.compose.ColorState
import app.ui.compose.ColorStateAction
import com.garlero.staticsticker.StickerVM
import kotlinx.coroutines.CoroutineScope
import Qe.c

class StickerCollectCoroutine(
    private val tintColorState: ColorState,
    private val stickerVM: StickerVM,
    private val stickerPosition: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Observe the tint colour and hand every value to the view model
        val colorFlow = Y.d_2.X(ColorStateAction(tintColorState, 1))
        // ColorChangeCoroutine launches each save in the view model's scope, not as a child of
        // this coroutine, so cancelling the collection does not cancel a save already started.
        val colorChange = ColorChangeCoroutine(stickerVM, stickerPosition)
        val collector = G_2(IoDispatcher, colorChange, 2)
        colorFlow.c(collector)
    }
}
