package app.sticker.ui

/** A click handler: a () -> Unit under an invented name. */
typealias ClickHandler = () -> Unit
