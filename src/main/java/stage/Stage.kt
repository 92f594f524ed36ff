package stage

import app.stage.StageView

/** The editor's stage of elements (see app.stage.StageView). */
typealias Stage = StageView

/** Asks the stage's view to draw again. */
fun StageView.invalidate() {
    onInvalidate?.invoke()
}

/** Tells the stage that [element] changed, so that it is drawn again. */
fun StageView.onElementChanged(element: Any?) {
    invalidate()
}
