package stickers

/** Loads sticker images. */
typealias StickerLoader = resource.FileLoadListener
