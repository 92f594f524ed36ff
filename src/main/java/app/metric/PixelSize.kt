package app.metric

/** A size in pixels in its packed form (Compose's IntSize): width in the high 32 bits, height in the low 32. */
class PixelSize(val packed: Long) {
    companion object {
        /** Whether two packed sizes are the same. */
        @JvmStatic
        fun same(a: Long, b: Long): Boolean = a == b
    }
}
