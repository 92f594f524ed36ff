package app.stickermodel

/** A sticker category as the sticker screens show it (see [app.sticker.StickerCategoryEntity]). */
typealias StickerItem = app.sticker.StickerCategoryEntity
