package pager

import androidx.compose.foundation.pager.PagerState

/** Invented holder of PagerState's scrolling calls. */
object VideoItem2 {
    /** state.scrollToPage(page). */
    @JvmStatic
    suspend fun scrollToPage(state: PagerState, page: Int) = state.scrollToPage(page)
}
