package stickerdata

/**
 * One row of the StickerCategoryDbEntity table: a sticker category as the server lists it.
 * [updatedAt] and [createdAt] are in epoch milliseconds.
 */
data class StickerItem(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val thumbnailImageUrl: String,
    val paid: Boolean,
    val position: Int,
    val previewUrl: String,
    val backgroundUrl: String,
    val updatedAt: Long,
    val createdAt: Long,
)
