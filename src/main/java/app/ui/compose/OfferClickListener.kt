package app.ui.compose

/** Receives the offer card that was tapped. */
typealias OfferClickListener = (Any?) -> Any?
