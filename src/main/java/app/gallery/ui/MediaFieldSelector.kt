package app.gallery.ui

/**
 * Selectors that read specific fields from [SongCategory] (URL or ID).
 */
object MediaFieldSelector {
	/**
	 * Single shared lambda instances, so every caller gets the same function object.
	 */
	val UrlSelector: (SongCategory) -> String = { it.url }
	val IdSelector: (SongCategory) -> String = { it.id }
}
