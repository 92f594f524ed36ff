package hierarchy

/** How a drawee rounds its image: by drawing an overlay color over the corners, or by clipping the bitmap. */
enum class RoundingMethod {
    OVERLAY_COLOR,
    BITMAP_ONLY,
}
