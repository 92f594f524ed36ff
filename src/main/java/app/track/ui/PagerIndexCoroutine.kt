/*
 * Suspends while VideoItem2.scrollToPage moves the given pager state to the stored page.
 */
package app.track.ui

import androidx.compose.foundation.pager.PagerState
import pager.VideoItem2

class PagerIndexCoroutine(
    private val pagerState: PagerState,
    private val page: Int,
) {
    suspend fun run() {
        VideoItem2.scrollToPage(pagerState, page)
    }
}
