package media

/** The device media store repository. */
typealias MediaStoreLoader = app.media.MediaRepository
