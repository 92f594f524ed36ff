package music

/** The music repository that the track list queries read. */
typealias MusicTrackList = app.music.repository.MusicRepoImpl
