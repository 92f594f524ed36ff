package tracks

/** A track list query of the music repository chosen by its kind. */
typealias TrackListQuery = app.song.SongRepository
