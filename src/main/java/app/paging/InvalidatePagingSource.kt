/*
 * Suspending call that invalidates the view model's current paging source, ignoring its string.
 */
package app.paging

class InvalidatePagingSource(val viewModel: PagingViewModel) {
    suspend operator fun invoke(value: String) {
        viewModel.pagingSource.invalidate()
    }
}
