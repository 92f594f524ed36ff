package app.editor

/** Opens the colour chooser for the edited element (StickerChooserLambda). */
typealias ColorAction = StickerChooserLambda
