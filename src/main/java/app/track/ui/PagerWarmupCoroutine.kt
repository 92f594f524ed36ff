package app.track.ui

import pager.PagerStateHolder
import pager.VideoItem2

class PagerWarmupCoroutine(
    private val pagerState: PagerStateHolder,
) {
    suspend fun run() {
        // Always targets the first page, whatever the current position.
        VideoItem2.scrollToPage(pagerState, 0)
    }
}
