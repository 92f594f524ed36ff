package music

/** A music track chosen for the project (the music screens' song model). */
typealias SongItem = model.SongItem
