package app.editor.bottom

/** Which settings of the selected element a toolbar button opens. */
enum class TabType {
    NONE,
    BRUSH,
    BEND,
    MASK,
    OPACITY,
    DURATION,
    COLOR,
    CLIP,
}
