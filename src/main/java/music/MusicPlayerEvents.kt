package music

/** The song file cache that music playback reads. */
typealias MusicPlayerEvents = app.music.repository.SongFileCache
