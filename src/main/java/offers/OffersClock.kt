package offers

/** The sticker content repository. */
typealias OffersClock = app.sticker2.StickerRepository
