package app.stage

/** The stage whose elementsState an ElementList publishes to. */
typealias ElementsHolder = StageView
