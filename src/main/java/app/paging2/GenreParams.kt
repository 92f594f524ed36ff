/*
 * Paging input naming a genre and page, printed as Params.
 */
package app.paging2

data class GenreParams(val genreId: String, val page: Int) {
	override fun toString(): String = "Params(genreId=$genreId, page=$page)"
}
