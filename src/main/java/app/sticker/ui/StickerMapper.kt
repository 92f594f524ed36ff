package app.sticker.ui

/**
 * Count supplier for a pager: returns the size of the captured list (kind 1, the chooser's
 * tabs), read again on each call so a changed list changes the page count.
 */
class StickerMapper(private val kind: Int, private val captured: Any?) : () -> Int {
    override fun invoke(): Int = when (kind) {
        1 -> (captured as List<*>).size
        else -> (captured as Collection<*>).size
    }
}
