/*
 * Adapts a palette callback: each suspend call launches a coroutine in the view model's own scope
 * that runs SaveTintColorLambda for the captured sticker position, and returns without waiting for
 * it.
 */
package app.sticker.ui

import androidx.lifecycle.viewModelScope
import app.model.ColorPalette
import app.cydanex.SaveTintColorLambda
import com.garlero.staticsticker.StickerVM
import kotlinx.coroutines.launch

class ColorChangeCoroutine(
    private val stickerVM: StickerVM,
    private val stickerPosition: Int
) : suspend (ColorPalette) -> Unit {
    override suspend fun invoke(color: ColorPalette) {
        stickerVM.viewModelScope.launch { SaveTintColorLambda(stickerVM, stickerPosition, color)() }
    }
}
