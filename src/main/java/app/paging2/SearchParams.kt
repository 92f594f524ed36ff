/*
 * Paging input holding a search text and page, printed as Params.
 */
package app.paging2

data class SearchParams(val text: String, val page: Int) {
	override fun toString(): String = "Params(text=$text, page=$page)"
}
