/*
 * Builds the lazy-list body for a paged track list: invoked on a LazyListScope, it adds one
 * PagedTrackRow item per paging entry, with the selection, current song, click callback and
 * spacing it was built with.
 */
package app.track.ui

import composables.ComposableContent
import functions.OneArgFunction
import lazylist.items
import app.compose.state.ComposeState
import songs.SongItem
import trackrows.PagedTrackRow
import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent(
    private val pagingItems: ComposeState<SongItem>,
    private val selectedSong: SongItem?,
    private val currentSong: SongItem?,
    private val onItemClicked: PlayStateCallback,
    private val itemSpacing: Float,
    private val kind: Int,
) : OneArgFunction<LazyListScope, Unit> {
    override fun invoke(value: LazyListScope) {
        // Kind 0 passes 2 as the last PagedTrackRow argument and any other kind passes 1; each
        // branch also gives ComposableContent its own fixed key number.
        when (kind) {
            0 -> value.items(
                pagingItems.itemCount,
                ComposableContent(
                    1672857219,
                    PagedTrackRow(pagingItems, selectedSong, currentSong, onItemClicked, itemSpacing, 2),
                    true,
                ),
            )

            else -> value.items(
                pagingItems.itemCount,
                ComposableContent(
                    -2017955240,
                    PagedTrackRow(pagingItems, selectedSong, currentSong, onItemClicked, itemSpacing, 1),
                    true,
                ),
            )
        }
    }
}
