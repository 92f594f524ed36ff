package app.ui.compose

/** Receives the result of an image load. */
typealias ImageCallback = (Any?) -> Any?
