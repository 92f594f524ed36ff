package pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Remeasurement
import paging.ScrollPosition

/** The state of a pager: its scroll position, last layout and the remeasurement it triggers. */
class PagerState(
    currentPage: Int,
    currentPageOffsetFraction: Float,
    private val pageCountProvider: () -> Int,
) {
    @JvmField
    val scrollPosition: ScrollPosition = ScrollPosition(currentPage, currentPageOffsetFraction)

    @JvmField
    val layoutState: MutableState<PagerLayout> = mutableStateOf(PagerLayout(emptyList(), 0, 0))

    @JvmField
    val remeasurementState: MutableState<Remeasurement?> = mutableStateOf(null)

    /** The first visible page (the current page before the first layout). */
    val firstVisiblePage: Int
        get() = layoutState.value.visiblePages.firstOrNull()?.index ?: currentPage()

    /** How far the first visible page is scrolled out of the viewport, in pixels. */
    val firstVisiblePageOffset: Int
        get() = -(layoutState.value.visiblePages.firstOrNull()?.offset ?: 0)

    fun pageCount(): Int = pageCountProvider()

    fun currentPage(): Int = scrollPosition.pageState.get()

    fun pageSize(): Int = layoutState.value.pageSize

    fun pageSizeWithSpacing(): Int = layoutState.value.pageSize + layoutState.value.spacing

    fun layoutInfo(): PagerLayout = layoutState.value
}
