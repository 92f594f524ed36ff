package app.text

/** A selection handle of a text field (Compose's Handle). */
enum class HandleKind {
    Cursor,
    SelectionStart,
    SelectionEnd,
}
