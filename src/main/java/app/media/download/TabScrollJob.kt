package app.media.download

import G.e_2
import G.g

/**
 * An index of -1, when tab is not in tabs, is passed to tabFlow.g unchanged.
 */
suspend fun scrollToTab(tabFlow: e_2, tabs: List<MediaSource>, tab: MediaSource)
    {
    val index = tabs.indexOf(tab)
    tabFlow.g(index)
}
