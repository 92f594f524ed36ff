package model

import app.model.ColorPalette

/**
 * A sticker category as the sticker screens list it: [tintColor] tints its centre image,
 * [isFavourite] is its star; the dates are epoch milliseconds.
 */
data class StickerCategory(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val thumbnailImageUrl: String,
    val tintColor: ColorPalette,
    val paid: Boolean,
    val position: Int,
    val previewUrl: String,
    val backgroundUrl: String,
    val isFavourite: Boolean,
    val updatedAt: Long,
    val createdAt: Long,
)
