package paging

import lazylayout.RangeTracker
import state.FloatState
import state.IntState

/**
 * The scroll position of a pager: the current page, the fraction of a page it is offset by, the
 * range of pages kept around it and the key of the current page.
 */
class ScrollPosition(currentPage: Int, currentPageOffsetFraction: Float) {
    @JvmField
    val pageState: IntState = IntState(currentPage)

    @JvmField
    val offsetFractionState: FloatState = FloatState(currentPageOffsetFraction)

    @JvmField
    val rangeTracker: RangeTracker = RangeTracker(currentPage)

    @JvmField
    var lastKey: Any? = null
}
