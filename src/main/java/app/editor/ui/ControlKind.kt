package app.editor.ui

/** The tabs of the collage settings panel. */
enum class ControlKind {
    BACKGROUND,
    SPACING,
}
