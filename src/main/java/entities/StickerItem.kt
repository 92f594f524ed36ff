package entities

/** A stored sticker category (the StickerCategoryDbEntity table). */
typealias StickerItem = stickerdata.StickerItem
