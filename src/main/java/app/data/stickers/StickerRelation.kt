package app.data.stickers

/** The StarredStickerCategory row of the stickers content database. */
typealias StickerRelation = stickerdata.StickerRelation
