package elements

import app.stage.StageElement

/** A request about a stage [element] handed to the editor; [kind] 1 asks to replace its media. */
class ElementAction(val element: StageElement, val kind: Int)
