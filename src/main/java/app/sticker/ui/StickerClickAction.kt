/*
 * Handles a tap on a sticker cell. With toggleMenu set, it only stores menuPosition in
 * showMenuPosition. Otherwise it has the view model fetch the sticker's content by id and then
 * passes the entity to onStickerClick.
 */
package app.sticker.ui

import Y.Z_2
import com.garlero.staticsticker.StickerVM
import app.sticker.StickerEntity

class StickerClickAction(
    private val toggleMenu: Boolean,
    private val menuPosition: Int,
    private val stickerVM: StickerVM,
    private val stickerEntity: StickerEntity,
    private val onStickerClick: (Any?) -> Any?,
    private val showMenuPosition: Z_2<Int>
) : () -> Any? {
    override fun invoke(): Any? {
        if (toggleMenu) {
            showMenuPosition.value = menuPosition
        } else {
            stickerVM.fetchContent(stickerEntity.id)
            onStickerClick.invoke(stickerEntity)
        }
        return Unit
    }
}
