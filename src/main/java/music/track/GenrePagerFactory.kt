/*
 * Each call builds a fresh TrackPagingSource for one genre, and none of these sources search by
 * author.
 */
package music.track

import com.garlero.music.ui.TrackListVM

internal class GenrePagerFactory(
    private val viewModel: TrackListVM,
    private val genreId: String,
    private val isRemoteGenre: Boolean
) : () -> Any {

    override fun invoke(): Any = TrackPagingSource(
        viewModel, genreId, remote = isRemoteGenre, byAuthor = false
    )

}
