package music

/** Where downloaded music tracks are kept (filesDir/song_<id>). */
typealias MusicFilesManager = app.music.repository.SongFileCache
