package music.api

/**
 * The two music servers the app talks to: the music catalog (APPLE_CONTENT) and the song server
 * with its genres (SIDLY_CONTENT); each gets its own token in AuthInterceptor.
 */
enum class ApiHost {
    APPLE_CONTENT,
    SIDLY_CONTENT,
}
