/*
 * Suspends while VideoItem2.scrollToPage moves the given pager state back to page 0.
 */
package app.track.ui

import androidx.compose.foundation.pager.PagerState
import pager.VideoItem2

class PagerWarmupCoroutine(
    private val pagerState: PagerState,
) {
    suspend fun run() {
        VideoItem2.scrollToPage(pagerState, 0)
    }
}
