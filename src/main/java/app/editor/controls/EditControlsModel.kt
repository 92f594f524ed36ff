package app.editor.controls

/** The apply action of an edit controls bar. */
typealias EditControlsModel = () -> Any?
