/*
 * A draggable handle box owned by a SplitCollageNode, which recentres its bounds on the split line
 * during layout. draw asks the provider for a Drawable and stretches it to the given rect. When
 * there is none, it paints a plain blue rectangle.
 */
package collage

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.render2.RenderAction
import app.sheet.LocalValueFactory
import functions.NoArgAction

class DrawableNode(
    val owner: SplitCollageNode,
    private val drawableProvider: RenderAction,
    x: Float,
    y: Float
) {
    val bounds = RectF()

    init {
        // The box is 150 by 150, with its top-left corner at (x, y).
        bounds.set(x, y, x + 100 * 1.5f, y + 100 * 1.5f)
    }

    private var scale = 0f
    var fallbackAction: NoArgAction = LocalValueFactory(7)

    fun draw(canvas: Canvas, rect: RectF) {
        // A null provider result takes the fallback rectangle.
        val d = drawableProvider.invoke() as Drawable?
        if (d != null) {
            d.setBounds(
                rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt()
            )
            d.draw(canvas)
        } else {
            canvas.drawRect(rect, paint)
        }
    }

    val paint: Paint

    /**
     * Property initializers and init blocks run in declaration order, so paint is assigned here,
     * after construction of bounds.
     */
    init {
        val p = PointF()
        val paint = Paint()
        paint.color = Color.BLUE
        this.paint = paint
    }
}
