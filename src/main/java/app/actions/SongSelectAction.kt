package app.actions

/** Called with the song the user picks. */
typealias SongSelectAction = (Any?) -> Any?
