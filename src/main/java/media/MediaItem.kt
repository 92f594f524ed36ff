package media

/** A medium picked by the media chooser; uri is null for kinds without one. */
typealias MediaItem = app.media.download.MediaItem
