package app.editor.ui

/** How a control tab shows its options: a compact row or the expanded panel. */
enum class ControlMode {
    COMPACT,
    EXPANDED,
}
