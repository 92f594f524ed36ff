package ui.layout

import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity
import app.stage.StageElement

/**
 * A stage element that lays its children out in one row, left to right, [spacing] apart inside
 * [padding], with an optional [background] behind them. [gravity] places each child vertically
 * (Gravity.TOP, CENTER_VERTICAL or BOTTOM). The row is laid out again on every draw, so a child
 * that changes size (a label being edited) moves its neighbours.
 */
open class RowElement(
    leftPadding: Float,
    topPadding: Float,
    private val spacing: Float,
    private val padding: Float,
    private val background: Drawable?,
) : StageElement(leftPadding, topPadding) {

    var gravity: Int = Gravity.TOP

    /** The children in row order. */
    val rowChildren: MutableList<StageElement> = mutableListOf()

    private val childOffsets: MutableList<Float> = mutableListOf()
    private val childTops: MutableList<Float> = mutableListOf()
    private val childRect = RectF()

    /** Adds the element [factory] builds (a StageElement) at the end of the row. */
    fun addChild(factory: () -> Any?) {
        val child = factory() as StageElement
        // The row draws its own children; their selection overlays stay off.
        child.showOverlay = false
        rowChildren.add(child)
        layoutChildren()
    }

    /** Places the children and sets the row's bounds around them. */
    fun layoutChildren() {
        childOffsets.clear()
        childTops.clear()
        var rowHeight = 0f
        for (child in rowChildren) {
            child.getBounds(childRect)
            rowHeight = maxOf(rowHeight, childRect.height())
        }
        var x = padding
        for (child in rowChildren) {
            child.getBounds(childRect)
            val free = rowHeight - childRect.height()
            val top = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> free / 2f
                Gravity.BOTTOM -> free
                else -> 0f
            }
            // Offsets move each child's own bounds (which may not start at 0) into its slot.
            childOffsets.add(x - childRect.left)
            childTops.add(padding + top - childRect.top)
            x += childRect.width() + spacing
        }
        val width = if (rowChildren.isEmpty()) 2 * padding else x - spacing + padding
        bounds.set(0f, 0f, width, rowHeight + 2 * padding)
    }

    override fun drawContent(canvas: Canvas, time: Long) {
        layoutChildren()
        background?.let {
            it.setBounds(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
            it.draw(canvas)
        }
        rowChildren.forEachIndexed { i, child ->
            val save = canvas.save()
            try {
                canvas.translate(childOffsets[i], childTops[i])
                child.draw(canvas, time)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }
}
