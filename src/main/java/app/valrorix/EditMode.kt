package app.valrorix

/** What a drag on a label does: reshape its form, draw with the brush, erase, or change spacing. */
enum class EditMode {
    FORMS,
    BRUSH,
    ERASER,
    SPACING,
}
