package app.music

/** Where a song's cover image comes from (see [model.ImageStyleType]). */
typealias ImageStyleType = model.ImageStyleType
