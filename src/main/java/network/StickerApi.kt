package network

/** The stickers content service (see [stickerapi.StickersApi]). */
typealias StickerApi = stickerapi.StickersApi
