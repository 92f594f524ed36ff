package usecase

/** Finds a song by its id. */
typealias GetSongByIdUseCase = tracks.TrackListQuery
