package app.focus

/**
 * A key command of a text field: whether it edits the text (so it only runs on editable fields),
 * and its [action] on the field's prepared selection; the action returns false when it leaves the
 * key unhandled.
 */
class KeyBinding(
    val editsText: Boolean,
    val action: (EditCommandSession, TextFieldKeyContext) -> Boolean,
)
