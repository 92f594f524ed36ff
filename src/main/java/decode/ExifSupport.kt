package decode

/** The image types whose EXIF orientation is read under RESPECT_PERFORMANCE. */
object ExifSupport {
    @JvmField
    val mimeTypes: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
