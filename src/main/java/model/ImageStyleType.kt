package model

/**
 * Where a song comes from: the music catalog servers (SIDLY) or a track the user gave (CUSTOM).
 */
enum class ImageStyleType {
    SIDLY,
    CUSTOM,
}
