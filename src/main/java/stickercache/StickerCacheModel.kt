package stickercache

/** A sticker as the repository hands it out (see [app.sticker.StickerEntity]). */
typealias StickerCacheModel = app.sticker.StickerEntity
