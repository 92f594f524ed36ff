package app.songs

/** The song model of the music screens (model.SongItem). */
typealias SongItem = model.SongItem
