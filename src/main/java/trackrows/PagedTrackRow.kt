package trackrows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.track.ui.SongItemContent
import app.track.ui.SongRowContent
import model.SongItem

/**
 * Content of the lazy item at an index of pagingItems (a lowered composable lambda: scope, index,
 * composer, changed). Variant 2 draws a full song row, any other variant the song's cover only;
 * an item not loaded yet draws nothing until it arrives.
 */
class PagedTrackRow(
    private val pagingItems: LazyPagingItems<SongItem>,
    private val selectedSong: SongItem?,
    private val currentSong: SongItem?,
    private val onItemClicked: (Any?) -> Any?,
    private val itemSpacing: Float,
    private val variant: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Row(index) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Row(index: Int) {
        val song = pagingItems[index] ?: return
        val isSelected = song.id == selectedSong?.id
        if (variant == 2) {
            SongItemContent(song, song.id == currentSong?.id, isSelected, { onItemClicked(it) }, itemSpacing)()
        } else {
            SongRowContent(song, isSelected, itemSpacing)()
        }
    }
}
