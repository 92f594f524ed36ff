package app.music.playlist

/** Called with the song the user removes. */
typealias SongRemovedAction = (Any?) -> Any?
