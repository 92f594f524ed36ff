/*
 * Adds or deletes a sticker's tinted record in the view model's content repository, depending on
 * the enabled flag given at construction.
 */
package app.cydanex

import com.garlero.staticsticker.StickerVM

class SetTintSuspendLambda(
    private val enabled: Boolean,
    private val viewModel: StickerVM,
    private val stickerId: Int,
) {
    suspend operator fun invoke() {
        if (enabled) {
            viewModel.contentRepo.insertTintedSticker(stickerId)
        } else {
            viewModel.contentRepo.deleteTintedSticker(stickerId)
        }
    }
}
