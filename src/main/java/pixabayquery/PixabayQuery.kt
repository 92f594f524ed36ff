package pixabayquery

/** A catalog query (search, genres, songs of a genre) chosen by its kind. */
typealias PixabayQuery = app.paging2.RepoAction
