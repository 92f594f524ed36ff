package stickerdata

/** One row of the StarredStickerCategory table: the category [id] is starred by the user. */
data class StickerRelation(val id: Int)
