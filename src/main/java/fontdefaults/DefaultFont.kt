package fontdefaults

/** The font bundled with the app (assets/defaultFont.ttf); its id is outside the server's ids. */
object DefaultFont {
    const val id: Int = -1

    /** Asset and local file name of the bundled font. */
    const val fileName: String = "defaultFont.ttf"
}
