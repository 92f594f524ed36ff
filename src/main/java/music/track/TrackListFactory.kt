/*
 * Type 0 returns the current query text, and any other type builds a remote TrackPagingSource from
 * it. That source is kept on the view model, where PagingInvalidateJob can invalidate it.
 */
package music.track

import com.garlero.music.ui.TrackListVM

internal class TrackListFactory(private val viewModel: TrackListVM, private val type: Int) :
    () -> Any {
    override fun invoke(): Any =
        when (type) {
            0 -> viewModel.query.value.text
            else -> TrackPagingSource(
                viewModel,
                viewModel.query.value.text,
                remote = true,
                byAuthor = viewModel.query.value.text.isBlank().not()
            ).also { viewModel.pagingSource = it }
        }
}
