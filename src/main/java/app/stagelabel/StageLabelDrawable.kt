/*
 * A stage element that lays out its text once, at construction, into a StaticLayout of at most
 * three lines ending in an ellipsis. It draws that layout on every frame. Its bounds span the
 * widest line and the full layout height.
 */
package app.stagelabel

import android.graphics.Canvas
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import app.stage.StageElement
import app.ui.compose.MultiStateLambda
import java.util.NoSuchElementException
import kotlin.math.max

class StageLabelDrawable(
    text: String,
    width: Float,
    paint: TextPaint,
    buildExt: MultiStateLambda
) : StageElement(0f, 0f) {

    val layout: StaticLayout

    init {
        val tempRect = Rect()

        val stUiBuilder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt())
            .setMaxLines(3).setEllipsize(TextUtils.TruncateAt.END)
        // The caller's lambda receives the builder before build runs.
        buildExt.invoke(stUiBuilder)
        layout = stUiBuilder.build()

        // Bounds width is the widest laid-out line
        if (layout.lineCount == 0) throw NoSuchElementException()
        var w = layout.getLineWidth(0)
        for (x in 1 until layout.lineCount)
            w = max(w, layout.getLineWidth(x))

        bounds.set(0f, 0f, w, layout.height.toFloat())
    }

    override fun drawContent(canvas: Canvas, time: Long) {
        layout.draw(canvas)
    }
}
