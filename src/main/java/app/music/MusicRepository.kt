package app.music

/**
 * A source of the music chooser's genres and songs (the catalog repository).
 */
interface MusicRepository
