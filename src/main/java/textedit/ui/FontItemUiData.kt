package textedit.ui

/** A font row of a font list: its id and whether the user starred it. */
data class FontItemUiData(val id: String, val name: String, val isStarred: Boolean)
