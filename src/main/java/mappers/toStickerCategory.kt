package mappers

import app.sticker.StickerCategoryEntity
import model.StickerCategory
import stickerdata.StickerWithRelation

/** The category model of this sticker category, with its tint and star. */
fun StickerCategoryEntity.toStickerCategory(): StickerCategory =
    StickerCategory(
        id = id,
        title = title,
        imageUrl = imageUrl,
        thumbnailImageUrl = thumbnailImageUrl,
        tintColor = centerImgTintColor,
        paid = paid,
        position = position,
        previewUrl = previewUrl,
        backgroundUrl = backgroundUrl,
        isFavourite = isFavourite,
        updatedAt = updatedAt,
        createdAt = createdAt,
    )

/** The category model of this stored category row: starred when it has a star row. */
fun StickerWithRelation.toStickerCategory(): StickerCategory =
    StickerCategoryEntity(
        id = sticker.id,
        title = sticker.title,
        imageUrl = sticker.imageUrl,
        thumbnailImageUrl = sticker.thumbnailImageUrl,
        paid = sticker.paid,
        position = sticker.position,
        previewUrl = sticker.previewUrl,
        backgroundUrl = sticker.backgroundUrl,
        isFavourite = category != null,
        updatedAt = sticker.updatedAt,
        createdAt = sticker.createdAt,
    ).toStickerCategory()
