package stickermapping

import entities.StickerDbEntity
import mappers.toStickerEntity
import stickercache.StickerCacheModel

/** The sticker of this stored row (see [mappers.toStickerEntity]). */
fun StickerDbEntity.toCacheModel(): StickerCacheModel = toStickerEntity()
