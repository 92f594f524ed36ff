/*
 * Base of the collage tree. layout clips the given rectangle to the parent's region and stores the
 * result as path, region and bounds. Subclasses draw inside that area, and hitTest uses the
 * region. Subclasses also supply forEach, highlighting and optional Bundle state.
 */
package collage

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Bundle
import functions.OneArgFunction

abstract class CollageNode {
    val path = Path()

    abstract fun draw(canvas: Canvas)
    val bounds = RectF()

    open fun contains(node:CollageNode):Boolean {
        return node==this
    }

    open fun onSaveState(bundle: Bundle) {
    }

    open fun onRestoreState(bundle: Bundle) {
    }

    protected val region = Region()
    protected val clipRegion = Region()
    private val lastBounds = RectF()
    private val lastParentRegion = Region()

    /**
     * Example: rect (0,0,100,100) with a parent region (50,0,200,100) gives bounds (50,0,100,100),
     * and path traces the outline of that intersection.
     */
    open fun layout(bounds: RectF, parentRegion:Region, scale:Float, offset:Float) {
        path.reset()
        path.addRect(bounds, Path.Direction.CW)
        region.setPath(path, parentRegion)
        region.op(parentRegion, Region.Op.INTERSECT)
        path.set(region.boundaryPath)
        this.bounds.set(region.bounds)
        lastBounds.set(bounds)
        lastParentRegion.set(parentRegion)
    }

    abstract fun forEach(action: OneArgFunction<Any?, Any?>)

    open fun hitTest(x: Float, y: Float): CollageNode? {
        // Coordinates are truncated to ints before the region lookup.
        if(!region.contains(x.toInt(), y.toInt())){
            return null
        }
        return this
    }

    open fun isAnimating(): Boolean {
        return false
    }

    abstract fun setHighlighted(highlighted:Boolean)
}
