package elements

/** An element on the editor's stage (see app.stage.StageElement). */
typealias CanvasElement = app.stage.StageElement
