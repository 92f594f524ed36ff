package document

/** The collage the editor edits. */
typealias EditorDocument = app.collage.CollageElement
