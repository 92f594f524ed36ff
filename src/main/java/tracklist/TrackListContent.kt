package tracklist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.compose.collectAsLazyPagingItems
import app.track.ui.SongItemContent
import com.garlero.music.ui.TrackListVM
import model.SongItem
import music.track.GenrePagerFactory

/**
 * The songs of genre genreId, page by page (catalog genres from the catalog, the song server's
 * genres from the music database); the song being played and the selected one are marked, and a
 * tapped song goes to onItemClicked.
 */
@Composable
fun TrackListContent(
    genreId: String,
    isItunes: Boolean,
    selectedSong: SongItem?,
    currentSong: SongItem?,
    onItemClicked: (Any?) -> Any?,
    spacing: Float,
) {
    val viewModel: TrackListVM = hiltViewModel(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
    val pager = remember(viewModel, genreId, isItunes) {
        @Suppress("UNCHECKED_CAST")
        Pager(
            PagingConfig(pageSize = 25),
            pagingSourceFactory = GenrePagerFactory(viewModel, genreId, isItunes) as () -> PagingSource<Int, SongItem>,
        )
    }
    val songs = pager.flow.collectAsLazyPagingItems()
    val onClick = remember(onItemClicked) { { song: SongItem -> onItemClicked(song); Unit } }
    LazyColumn {
        items(songs.itemCount) { index ->
            val song = songs[index]
            if (song != null) {
                SongItemContent(
                    song,
                    song.id == currentSong?.id,
                    song.id == selectedSong?.id,
                    onClick,
                    spacing,
                )()
            }
        }
    }
}
