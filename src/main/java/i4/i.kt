package i4

/** The app's image loader (coil) under its R8 name. */
typealias i = coil.ImageLoader
