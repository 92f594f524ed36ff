package modes

/** The background editing modes offered in the background sheet: the editor's background panels. */
typealias BackgroundMode = app.editor.ui.EditorPanel
