package app.material

/** The key of an item of a lazy layout. */
typealias Key = Any
