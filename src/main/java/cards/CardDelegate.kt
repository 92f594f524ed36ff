package cards

/** What a card view's implementation needs of its view: its background, the view, its shadow padding. */
interface CardDelegate {
    val background: Any?

    val cardView: Any?

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
