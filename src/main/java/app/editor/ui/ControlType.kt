package app.editor.ui

/** The editor's control tabs. */
enum class ControlType {
    LAYOUT,
    SETTINGS,
    ADD,
    MUSIC,
    STYLE,
    RATIO,
}
