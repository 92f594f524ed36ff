package app.editor.ui

/** The modes of the editor's background panel, in the order of its menu. */
enum class EditorPanel {
    COLORS,
    GRADIENTS,
    BACKGROUND,
    BLUR,
}
