package stickerdata

/** A sticker category row with its StarredStickerCategory row, null when it is not starred. */
data class StickerWithRelation(
    val sticker: StickerItem,
    val category: StickerRelation?,
)
