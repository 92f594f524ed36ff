package app.stickermapping

import app.sticker.StickerCategoryEntity
import mappers.toStickerCategory as toCategoryModel

/** The category model of this sticker category. */
fun StickerCategoryEntity.toStickerCategory(): model.StickerCategory = toCategoryModel()
