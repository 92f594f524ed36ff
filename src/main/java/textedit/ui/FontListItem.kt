package textedit.ui

/** One font of a font list: id, display name, its file once downloaded, and whether it is starred. */
data class FontListItem(val id: String, val name: String, val path: String?, val starred: Boolean)
