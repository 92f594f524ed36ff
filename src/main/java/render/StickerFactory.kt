package render

/**
 * The sticker chooser's pick callback before the editor attaches its own ([kind] 2 is the only
 * one built): nobody waits for the pick yet, so it is dropped.
 */
class StickerFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(sticker: Any?): Any? = Unit
}
