/*
 * Holds a song, its selected flag and its spacing, and when invoked in composition renders
 * TrackCover with them.
 */
package app.track.ui

import androidx.compose.runtime.Composable
import songs.SongItem
import tracklist.TrackCover

class SongRowContent(
    private val song: SongItem,
    private val isSelected: Boolean,
    private val spacing: Float,
) {
    @Composable
    operator fun invoke() {
        TrackCover(
            song,
            isSelected,
            spacing,
        )
    }
}
