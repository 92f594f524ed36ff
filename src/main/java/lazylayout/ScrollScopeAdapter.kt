package lazylayout

/** The view of a paged layout that animated scrolling works on. */
interface ScrollScopeAdapter {
    /** The first visible page. */
    fun getOrientation(): Int

    /** The number of pages. */
    fun getCount(): Int

    /** The scroll offset of the first visible page. */
    fun getTrackIndex(): Int

    /** The index of the first page in the layout. */
    fun getFirstFrameIndex(): Int

    /** The offset of page [index] from the start. */
    fun getFrameOffset(index: Int): Float

    /** Jumps to [page] at [offset] pixels. */
    fun scrollToPage(page: Int, offset: Int)

    fun isBusy(): Boolean
}
