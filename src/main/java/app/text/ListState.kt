package app.text

import app.input.Layout

/** The state of a text input: [onAction] runs the input method's actions. */
class ListState(val onAction: (Layout) -> Unit)
