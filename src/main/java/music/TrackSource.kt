package music

/**
 * Which music the chooser lists: the song server's genres (SIDLY) or the catalog's (ITUNES).
 */
enum class TrackSource {
    SIDLY,
    ITUNES,
}
