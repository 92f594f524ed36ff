package app.images

/**
 * Colours (raw packed) of the home screen's image areas and the picture shown where there is no
 * image yet ([placeholderRes]).
 */
data class ImageParams(
    val accent: Long,
    val background: Long,
    val surface: Long,
    val secondary: Long,
    val card: Long,
    val placeholderRes: Int,
)
