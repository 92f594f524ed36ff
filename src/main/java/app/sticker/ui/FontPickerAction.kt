package app.sticker.ui

/** Told the font the user picked in a font list. */
typealias FontPickerAction = (Any?) -> Unit
