package layers

/** Where a layer sits on the stage (its stored element data). */
typealias RenderInfo = app.stage.StageElementData
