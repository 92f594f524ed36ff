/*
 * Wraps the arguments for one genre's track list so that invoking an instance inside composition
 * renders TrackListContent with them.
 */
package app.track.ui

import androidx.compose.runtime.Composable
import songs.SongItem
import tracklist.TrackListContent

class GenreTracksContent(
    private val genreId: String,
    private val isItunes: Boolean,
    private val defaultSong: SongItem?,
    private val currentSong: SongItem?,
    private val onItemClicked: PlayStateCallback,
    private val spacing: Float,
) {
    @Composable
    operator fun invoke() {
        // Values are passed positionally, in constructor order.
        TrackListContent(
            genreId,
            isItunes,
            defaultSong,
            currentSong,
            onItemClicked,
            spacing,
        )
    }
}
