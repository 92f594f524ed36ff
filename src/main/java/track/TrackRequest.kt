package track

/** The track to download: a song of the catalog (see model.SongItem). */
typealias TrackRequest = model.SongItem
