package app.textedit

/** The text editor's flag state that a font download waits on. */
typealias TextState = textedit.ui.BooleanStateHolder
