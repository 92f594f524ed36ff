/*
 * Suspend body that asks the view model for the badge colour of the captured sticker position and
 * writes that value into the tint colour state.
 */
package app.sticker.ui

import app.ui.compose.ColorState
import com.garlero.staticsticker.StickerVM
import kotlinx.coroutines.CoroutineScope

class StickerLoadCoroutine(
    private val tintColorState: ColorState,
    private val stickerVM: StickerVM,
    private val stickerPosition: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tintColorState.setColor(stickerVM.loadBadge(stickerPosition))
    }
}
