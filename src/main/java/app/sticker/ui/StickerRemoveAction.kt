/*
 * Action run for a sticker chosen from its menu. It has the view model fetch the sticker's content
 * by id, passes the entity to onStickerClick, and then writes -1 into showMenuPosition.
 */
package app.sticker.ui

import Y.Z_2
import com.garlero.staticsticker.StickerVM
import app.sticker.StickerEntity

class StickerRemoveAction(
    private val stickerVM: StickerVM,
    private val stickerEntity: StickerEntity,
    private val onStickerClick: (Any?) -> Any?,
    private val showMenuPosition: Z_2<Int>,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Every kind value, including ones not listed, runs the same three steps in the same
        // order, so kind does not change the outcome.
        when (kind) {
            0 -> {
                stickerVM.fetchContent(stickerEntity.id)
                onStickerClick.invoke(stickerEntity)
                // The reset happens after the click callback, so the callback still sees the menu
                // position that was set when it ran.
                showMenuPosition.value = -1
            }

            1 -> {
                stickerVM.fetchContent(stickerEntity.id)
                onStickerClick.invoke(stickerEntity)
                showMenuPosition.value = -1
            }

            else -> {
                stickerVM.fetchContent(stickerEntity.id)
                onStickerClick.invoke(stickerEntity)
                showMenuPosition.value = -1
            }
        }
        return Unit
    }
}
