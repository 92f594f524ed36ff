/*
 * Kind 0 yields the current text; other kinds create, store and return a paging source.
 */
package app.paging

class PagingSourceSupplier(val owner: PagingViewModel, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.uiState.value.text
            else -> owner.createPagingSource().also { owner.pagingSource = it }
        }
    }
}
