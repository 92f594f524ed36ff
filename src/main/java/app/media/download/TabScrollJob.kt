/*
 * Finds a MediaSource's position in tabs and passes it to the PagerState's g; TabScrollJob binds
 * fixed arguments so this can run as a coroutine block.
 */
package app.media.download

import G.g
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

suspend fun scrollToTab(tabFlow: PagerState, tabs: List<MediaSource>, tab: MediaSource)
    {
    // A tab missing from tabs gives -1, which is passed on unchanged.
    val index = tabs.indexOf(tab)
    tabFlow.g(index)
}

/** Scrolls tabFlow to tab when run as a coroutine block. */
class TabScrollJob(
    private val tabFlow: PagerState,
    private val tabs: List<MediaSource>,
    private val tab: MediaSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToTab(tabFlow, tabs, tab)
}
