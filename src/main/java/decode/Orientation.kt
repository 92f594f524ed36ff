package decode

/** An image's EXIF orientation: mirrored or not, then rotated by [rotationDegrees]. */
data class Orientation(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = Orientation(0, false)
    }
}
