/*
 * Holds one song row's data and, when invoked in composition, renders TrackItem with the song, its
 * playing and selected flags, the click callback and the spacing.
 */
package app.track.ui

import androidx.compose.runtime.Composable
import functions.OneArgFunction
import songs.SongItem
import tracklist.TrackItem

class SongItemContent(
    private val song: SongItem,
    private val isPlaying: Boolean,
    private val isSelected: Boolean,
    private val onClick: OneArgFunction<SongItem, Unit>,
    private val spacing: Float,
) {
    @Composable
    operator fun invoke() {
        TrackItem(
            song,
            isPlaying,
            isSelected,
            onClick,
            spacing,
        )
    }
}
