package ui.layout

/**
 * Invented name of the stage element that carries its own laid-out size: the text drawable
 * element app.stagelabel.StageLabelDrawable (the StageElement subclass that the other accessor
 * kinds do not name).
 */
typealias SizedElement = app.stagelabel.StageLabelDrawable
