package app.model

/** An element on the editor's stage. */
typealias Element = app.stage.StageElement
