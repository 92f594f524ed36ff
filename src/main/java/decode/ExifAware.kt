package decode

/** Coil's metadata of an Android resource (its density) under an invented name. */
typealias ExifAware = coil.decode.ResourceMetadata
