package stage.background

/** Stored description of the background a DrawableWrapper's drawable was made from. */
typealias ActionBuilder = BackgroundSerializable
