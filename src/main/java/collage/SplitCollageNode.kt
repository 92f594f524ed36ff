/*
 * An inner collage node that splits its region between two child nodes. layout sets the line's two
 * points from refresh.kind. PathBuilder then builds a path for each side, using true for first and
 * false for second. Each path is clipped to this node's region, and the result lays out that
 * child. After both children, onChanged fires and the handle recentres on the line. A hash of the
 * inputs lets unchanged passes skip all of this unless isAnimating reports true.
 */
package collage

import cache.LayoutCache
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.os.Bundle
import app.media.CallbackAction
import app.ui.graphics.RefreshSegment
import com.google.android.gms.internal.measurement.S1_2
import paths.PathBuilder
import colors.ColorsDao
import functions.OneArgFunction

class SplitCollageNode(
    firstNode: CollageNode,
    secondNode: CollageNode,
    lineStrategy: ColorsDao,
    refreshSegment: RefreshSegment,
    var progress: Float
) : CollageNode() {

    val first = firstNode
    val second = secondNode
    private val refresh = refreshSegment

private val pathBuilder = PathBuilder(lineStrategy)

    /**
     * A scratch path reused for both sides within one layout pass.
     */
    private val path2:Path= Path()

    var handle: DrawableNode? = null

    val line = S1_2(16)
    /**
     * Invoked after every layout pass that actually runs, once both children are laid out.
     */
    var onChanged: (() -> Any?)? = null
    val cache = LayoutCache()

    override fun layout(bounds: RectF, parentRegion: Region, scale: Float, offset: Float) {
        // Captured before the pass runs, so the check sees the cache key left by the previous
        // pass.
        val log = isAnimating()
        val newLayout = action@{
            super.layout(bounds, parentRegion, scale,offset)


            line.apply {
                when (refresh.kind) {
                    // Kind 16 sets the line horizontally through the vertical centre of bounds.
                    // Kind 17 sets it vertically through the horizontal centre. Any other kind
                    // sets it diagonally from top-left to bottom-right.
                    16 -> {
                        (this.r as PointF).set(this@SplitCollageNode.bounds.left, this@SplitCollageNode.bounds.centerY())
                        (this.y as PointF).set(this@SplitCollageNode.bounds.right, this@SplitCollageNode.bounds.centerY())
                    }
                    17 -> {
                        (this.r as PointF).set(this@SplitCollageNode.bounds.centerX(), this@SplitCollageNode.bounds.top)
                        (this.y as PointF).set(this@SplitCollageNode.bounds.centerX(), this@SplitCollageNode.bounds.bottom)
                    }
                    else -> {
                        (this.r as PointF).set(this@SplitCollageNode.bounds.left, this@SplitCollageNode.bounds.top)
                        (this.y as PointF).set(this@SplitCollageNode.bounds.right, this@SplitCollageNode.bounds.bottom)
                    }
                }

            }

            val t = progress
            path2.apply {
                reset()
                path2.set(pathBuilder.build(this@SplitCollageNode.bounds,t, true,this@SplitCollageNode.line))
            }
            // Restricts the side's path to this node's own region. The bounding box becomes the
            // child's rectangle, and the clipped region becomes the child's parent region.
            clipRegion.setPath(path2, region)
            var r = clipRegion.bounds
            val rf = RectF(r)

            // The first child receives progress as its scale argument.
            first.layout(rf, clipRegion, t, offset)

        path2.apply {
            reset()
            path2.set(pathBuilder.build(this@SplitCollageNode.bounds,progress, false,this@SplitCollageNode.line))
        }
        // clipRegion is overwritten here for the second side. Children must therefore copy it
        // rather than keep it, as CollageNode.layout does.
        clipRegion.setPath(path2, region)
            r = clipRegion.bounds
            val rf2 = RectF(r)
            second.layout(rf2, clipRegion, progress, offset)
            onChanged?.invoke()


            handle?.apply {
                var p = this@SplitCollageNode.line.l(this@SplitCollageNode.progress)
                // Centres the handle box on the point line.l returns for the current progress.
                bounds.offsetTo( p.x-bounds.width()/2f, p.y-bounds.height()/2f)
            }
        }
        // Re-run the layout only when the inputs changed or a child is still animating
        cache.apply {
            // Example: scale 0.5 adds 500000 to the key. Any change to bounds, parent region or
            // scale normally changes the key.
            current = bounds.hashCode() + parentRegion.hashCode() + (scale * 1000000).toInt()
            if (log || cache.last != current) {
                newLayout.invoke()
            }
            // The key is stored even when the pass was skipped.
            last = current
        }
    }

    override fun draw(canvas: Canvas) {
        first.draw(canvas)
        second.draw(canvas)
    }

    /**
     * The first child wins a hit. The second is tried only if the first misses, and this node's
     * own region only if both miss.
     */
    override fun hitTest(x:Float, y:Float):CollageNode?{
        var fh = first.hitTest(x,y)
        if(fh==null) {
            fh = second.hitTest(x, y)
            if (fh == null) {
                fh = super.hitTest(x, y)
            }
        }
       return fh
    }


    override fun isAnimating(): Boolean {
        // A stored key of 0 counts as animating. The non-short-circuit `or` always queries both
        // children.
        return (cache.last==0) or first.isAnimating() or second.isAnimating()
    }

    override fun contains(node:CollageNode):Boolean {
        return first.contains(node) || second.contains(node)
    }

    override fun setHighlighted(highlighted:Boolean){
        first.setHighlighted(highlighted)
        second.setHighlighted(highlighted)
    }



    override fun forEach(action: OneArgFunction<Any?, Any?>) {
        first.forEach(action)
        second.forEach(action)
    }

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        // A missing entry falls back to an even split of 0.5. Each child is restored only if its
        // nested bundle exists.
        progress = bundle.getFloat("progress", 0.5f)
        bundle.getBundle("first")?.let {
            first.onRestoreState(it)
        }
        bundle.getBundle("second")?.let {
            second.onRestoreState(it)
        }
    }

    /**
     * Uses the same keys that onRestoreState reads: progress, then a nested bundle for each child.
     */
    override fun onSaveState(bundle: Bundle) {
        bundle.putFloat("progress", progress)
        val bundle1 = Bundle()
        first.onSaveState(bundle1)
        bundle.putBundle("first", bundle1)
        val bundle2 = Bundle()
        second.onSaveState(bundle2)
        bundle.putBundle("second", bundle2)
    }
}
