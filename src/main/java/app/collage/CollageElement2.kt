package app.collage

/** The serialized form of a CollageElement. */
typealias CollageElement2 = CollageElementSerializable
