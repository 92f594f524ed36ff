package app.stickerdb

/** A sticker category row with its starred relation (see [stickerdata.StickerWithRelation]). */
typealias StickerWithRelation = stickerdata.StickerWithRelation
