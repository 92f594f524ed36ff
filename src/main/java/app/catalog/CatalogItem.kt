package app.catalog

/** One item of a paged catalogue (a sticker or template): its id, preview image and whether it is premium. */
data class CatalogItem(val id: String, val imageUrl: String, val premium: Boolean)
