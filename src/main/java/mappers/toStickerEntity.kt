package mappers

import app.sticker.StickerEntity
import entities.StickerDbEntity

/** The sticker of this stored row; a stored sticker carries no tint of its own. */
fun StickerDbEntity.toStickerEntity(): StickerEntity =
    StickerEntity(
        id = id,
        categoryId = categoryId,
        imageUrl = imageUrl,
        thumbnailImageUrl = thumbnailImageUrl,
        updatedAt = updatedAt,
        tintColor = null,
        position = position,
    )
