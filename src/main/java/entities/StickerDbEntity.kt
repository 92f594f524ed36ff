package entities

/** A stored sticker (the StickerDbEntity table). */
typealias StickerDbEntity = stickerdata.StickerCategoryRow
