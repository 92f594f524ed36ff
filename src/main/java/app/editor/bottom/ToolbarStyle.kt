package app.editor.bottom

/** Look of the editor's toolbars, per app flavour. */
enum class ToolbarStyle {
    ODDY,
    SIDLY,
    REELY,
    PIXIE,
    GIFMAKER,
    FONTLY,
    BOOMERANG,
}
