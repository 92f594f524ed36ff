package app.items

/** One entry of a picture list: its id, title and picture (a url or uri as text). */
data class ItemModel(val id: String, val title: String, val image: String)
