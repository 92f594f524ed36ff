package music.track

import com.garlero.music.ui.TrackListVM

internal class TrackListFactory(private val viewModel: TrackListVM, private val type: Int) :
    () -> Any {
    /**
     * Type 0 yields only the query. Otherwise it builds a remote source that searches by author
     * unless the query is blank.
     */
    override fun invoke(): Any =
        when (type) {
            0 -> viewModel.songs.value.data.query
            else -> TrackPagingSource(
                viewModel,
                viewModel.songs.value.data.query,
                remote = true,
                byAuthor = viewModel.songs.value.data.query.isBlank().not()
            ).also { viewModel.pagingSource = it }
        }
}
