package app.music

/** A song of the music catalog. */
typealias SongItem = model.SongItem
