package media

/** Kind of a media file the app writes or shares. */
enum class MediaType {
    IMAGE,
    VIDEO,
}
