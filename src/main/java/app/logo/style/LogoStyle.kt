package app.logo.style

/** The logo screens' colours (packed) and the drawable shown while there is no logo. */
data class LogoStyle(
    val background: Long,
    val surface: Long,
    val panel: Long,
    val accent: Long,
    val text: Long,
    val emptyImage: Int,
)
