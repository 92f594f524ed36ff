package stickerdata

/**
 * One row of the StickerDbEntity table: a sticker of the category [categoryId] (-1 for stickers
 * fetched by id outside a category). [updatedAt] is in epoch milliseconds.
 */
data class StickerCategoryRow(
    val id: Int,
    val categoryId: Int,
    val imageUrl: String,
    val thumbnailImageUrl: String,
    val updatedAt: Long,
    val position: Int,
)
