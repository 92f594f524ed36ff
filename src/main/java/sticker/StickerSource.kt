package sticker

/** Told the sticker the user picked in the sticker chooser. */
typealias StickerSource = (Any?) -> Any?
