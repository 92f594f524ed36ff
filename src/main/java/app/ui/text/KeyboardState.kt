package app.ui.text

/** What the text editor shows under the text: the keyboard, the fonts list or the style panel. */
enum class KeyboardState {
    KEYBOARD,
    FONTS,
    STYLE;

    /** True while the keyboard is shown. */
    fun isKeyboard(): Boolean = this == KEYBOARD
}
