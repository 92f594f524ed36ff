/*
 * Renders one pager page as a genre track list, reading the page's genre id, source type, songs
 * and spacing from shared mutable states each time it composes.
 */
package app.track.ui

import androidx.compose.runtime.Composable
import com.garlero.music.ui.PlaySateVM
import music.TrackSource
import androidx.compose.foundation.pager.PagerScope
import runtime.MutableState
import music.model.GenreItem2
import songs.SongItem
import tracklist.TrackListContent

class PagerPageContent(
    private val tracks: MutableState<List<GenreItem2>>,
    private val selectedType: MutableState<TrackSource?>,
    private val selectedSong: MutableState<SongItem?>,
    private val currentSong: MutableState<SongItem?>,
    private val playVM: PlaySateVM,
    private val spacing: MutableState<Float>,
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        TrackListContent(
            tracks.value[page].id,
            selectedType.value == TrackSource.ITUNES,
            selectedSong.value,
            currentSong.value,
            PlayStateCallback(playVM, 2),
            spacing.value,
        )
    }
}
