package app.music.model

/** A song of the music catalog (see model.SongItem). */
typealias Song = model.SongItem
