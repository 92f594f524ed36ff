package app.element

/** A sticker on the stage: an element that draws one bitmap. */
typealias ElementStickerImage = resource.BitmapElement
