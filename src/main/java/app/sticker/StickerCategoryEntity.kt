/*
 * Describes one sticker category: its image URLs, position, paid and favourite flags, and
 * timestamps. centerImgTintColor is the only mutable field.
 */
package app.sticker

import app.model.ColorPalette

data class StickerCategoryEntity(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val thumbnailImageUrl: String,
    var centerImgTintColor: ColorPalette = ColorPalette.DEFAULT,
    val paid: Boolean,
    val position: Int,
    val previewUrl: String,
    val backgroundUrl: String,
    val isFavourite: Boolean,
    val updatedAt: Long,
    val createdAt: Long
)
