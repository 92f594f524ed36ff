package pixabay

/** The online music catalog that the catalog queries read. */
typealias PixabayMusicList = app.music.repository.AppleMusicRepository
