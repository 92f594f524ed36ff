/*
 * Applies one edited text property to a StagePathLabel, picking the property by type, and then
 * recenters the label on the StageView.
 */
package app.ui.text

import android.graphics.Paint
import app.stage.StageView
import app.stagelabel.StagePathLabel

class PropertyUpdateLambda(
    val stagePathLabel: StagePathLabel,
    val stageView: StageView,
    val type: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // Type 0 sets text size, 1 letter spacing, 2 line spacing (which also recomputes the text
        // bounds) and 3 alignment; any other type sets the stroke width. The value must match the
        // class each branch casts it to.
        when (type) {
            0 -> { stagePathLabel.textSize = (value as Float); stageView.centerElement(stagePathLabel) }
            1 -> { stagePathLabel.letterSpacing = (value as Float); stageView.centerElement(stagePathLabel) }
            2 -> { stagePathLabel.lineSpacing = (value as Int); stagePathLabel.updateTextBounds(); stageView.centerElement(stagePathLabel) }
            3 -> { stagePathLabel.textAlign = value as Paint.Align; stageView.centerElement(stagePathLabel) }
            else -> { val v = value as Float; stagePathLabel.strokeWidth = v; stagePathLabel.strokePaint.setStrokeWidth(v); stageView.centerElement(stagePathLabel) }
        }
    }
}
