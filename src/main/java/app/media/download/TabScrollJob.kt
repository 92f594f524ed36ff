package app.media.download

import G.e_2
import G.g
import kotlinx.coroutines.CoroutineScope

/**
 * An index of -1, when tab is not in tabs, is passed to tabFlow.g unchanged.
 */
suspend fun scrollToTab(tabFlow: e_2, tabs: List<MediaSource>, tab: MediaSource)
    {
    val index = tabs.indexOf(tab)
    tabFlow.g(index)
}

/** Scrolls tabFlow to tab when run as a coroutine block. */
class TabScrollJob(
    private val tabFlow: e_2,
    private val tabs: List<MediaSource>,
    private val tab: MediaSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToTab(tabFlow, tabs, tab)
}
