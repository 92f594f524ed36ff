package app.resource

/** The kind of a saved resource (image or video). */
typealias ResourceType = app.share.MediaType
