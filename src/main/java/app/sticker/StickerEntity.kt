/*
 * Describes one sticker, tied to its category by categoryId, with an optional tint color.
 */
package app.sticker

import app.stage.ElementColorModel

data class StickerEntity(
    val id: Int,
    val categoryId: Int,
    val imageUrl: String,
    val thumbnailImageUrl: String,
    val updatedAt: Long,
    val tintColor: ElementColorModel?,
    val position: Int
)
