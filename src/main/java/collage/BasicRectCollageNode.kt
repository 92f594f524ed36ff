/*
 * A leaf collage node that draws a single Drawer clipped to the path produced by its base-class
 * layout, skipping the clip while highlighted. Each layout pass compares the new bounds with the
 * last recorded ones and runs SwitchInvoker(this, 6) only when they differ. It then forwards the
 * same layout arguments to parent. forEach reports this node's path, then continues into parent.
 */
package collage

import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.Region
import android.util.Log
import functions.OneArgFunction
import render.SwitchInvoker

class BasicRectCollageNode(
    drawer: Drawer,
    private val parent: CollageNode?
) : CollageNode() {

    var drawer: Drawer = drawer
        private set

    private val TAG = "BasicRectCollageNode"
    private var highlighted: Boolean = false
    /**
     * Holds the bounds from the last layout pass. setDrawer zeroes it, so the next layout with
     * non-empty bounds counts as a change.
     */
    private val bounds2 = RectF()

    override fun layout(bounds: RectF, parentRegion: Region, scale: Float, offset: Float) {
        super.layout(bounds, parentRegion, scale, offset)
        if(this.bounds != bounds2) {
            bounds2.set(this.bounds)
            SwitchInvoker(this, 6).invoke()
        }
        parent?.layout(bounds, parentRegion, scale, offset)
    }

    override fun draw(canvas: Canvas) {
        // When highlighted, the drawer paints without the clip.
        if(highlighted){
            drawer.draw(canvas)
        }else{
            // restoreToCount in finally removes the clip even if the drawer throws.
            val n = canvas.save()
            canvas.clipPath(path)
            try{
                drawer.draw(canvas)
            }finally {
                canvas.restoreToCount(n)
            }
        }

    }

    override fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
        val cndr = drawer as? CollageNodeDrawer
        if (cndr != null) {
            cndr.useTargetBounds = highlighted
            // Turning the highlight on snapshots the drawer's current matrix and bounds as its
            // targets.
            if (highlighted) {
                cndr.targetMatrix.set(cndr.matrix)
                cndr.targetBounds.set(cndr.bounds)
            }
        }
    }

    override fun forEach(action: OneArgFunction<Any?, Any?>) {
        action.invoke(path)
        parent?.forEach(action)
    }

    /**
     * Hands the new drawer the node's current bounds right away.
     */
    fun setDrawer(d: Drawer) {
        Log.d(TAG, "setNewDrawer() called with: d = $d")
        drawer = d
        bounds2.set(0f,0f,0f,0F)
        drawer.bounds.set(this.bounds)
    }

}
