package app.media

/** The kind of a medium saved to the gallery (image or video). */
typealias MediaKind = app.share.MediaType
