package app.tools

/** Which tool of the editor is active. */
enum class ToolMode {
    NONE,
    TEXT,
    STICKER,
    LOGO,
    MUSIC,
    BACKGROUND,
}
