package app.share

/** The kind of an exported or saved medium, with its MIME type. */
enum class MediaType(private val mime: String) {
    IMAGE("image/*"),
    VIDEO("video/*"),
    ;

    fun mimeType(): String = mime
}
