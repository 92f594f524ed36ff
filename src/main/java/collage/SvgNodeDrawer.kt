/*
 * Wraps a SplitCollageNode inside a shape given as SVG path data. The path is parsed once. On each
 * layout it is fitted into the frame and turned into a region clipped by the parent region, and
 * the delegate is laid out within it. Hit testing, containment, iteration, highlighting and
 * drawing all go straight to the delegate.
 */
package collage

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.vector.PathParser

class SvgNodeDrawer(svgString: String, delegate: SplitCollageNode) :
    CollageNode() {
    private val delegate: SplitCollageNode
    private val highlighted = false
    private val frameRect = RectF()
    private val path3 = Path()
    private val scaledBounds = RectF()
    private val svgPath: Path

    private val pathBounds = RectF()
    private val region2 = Region()

    init {
        this.delegate = delegate

        // PathParser reads SVG path syntax. pathBounds keeps the untransformed extent of the path,
        // used to map the shape on every layout.
        svgPath = PathParser().parsePathString(svgString).toPath().asAndroidPath()
        svgPath.computeBounds(pathBounds, false)
    }

    override fun layout(bounds: RectF, parentRegion: Region, width: Float, margin: Float) {
        val trueBounds = frameRect
        trueBounds.set(bounds)

        super.layout(bounds, parentRegion, width, margin)
        val draftBounds = scaledBounds
        val pathBounds = pathBounds
        draftBounds.set(pathBounds)

        // The margin is split, with half removed from each side, before fitting.
        trueBounds.inset(margin / 2, margin / 2)

        // fit the path bounds into the frame, keeping the aspect ratio
        val scaleX = trueBounds.width() / draftBounds.width()
        val scaleY = trueBounds.height() / draftBounds.height()
        var scale = scaleX.coerceAtMost(scaleY)
        // Halving turns the fitted size into half-extents around the centre. Example: a 200x100
        // frame and a 50x50 path give scale min(4, 2) = 2, halved to 1, so the half sizes are 50
        // and draftBounds is a centred 100x100 square.
        scale /= 2f

        val centerX = trueBounds.centerX()
        val centerY = trueBounds.centerY()
        val halfWidth = draftBounds.width() * scale
        val halfHeight = draftBounds.height() * scale
        draftBounds.set(
            centerX - halfWidth, centerY - halfHeight,
            centerX + halfWidth, centerY + halfHeight
        )

        val path = path3
        // The path is recopied from svgPath on each layout so transforms never stack. EVEN_ODD
        // makes overlapping subpaths cut holes.
        path.set(svgPath)
        path.fillType = Path.FillType.EVEN_ODD

        val tmpMatrixForTransform = Matrix()
        if (!highlighted) {
            // Moves the path's top-left corner to the origin, scales it to the size of
            // draftBounds, then shifts it to the top-left corner of draftBounds.
            val scaleX2 = draftBounds.width() / pathBounds.width()
            val scaleY2 = draftBounds.height() / pathBounds.height()
            tmpMatrixForTransform.setTranslate(-pathBounds.left, -pathBounds.top)
            tmpMatrixForTransform.postScale(scaleX2, scaleY2)
            tmpMatrixForTransform.postTranslate(draftBounds.left, draftBounds.top)
        } else {
            val scaleX2 = trueBounds.width() / pathBounds.width()
            val scaleY2 = trueBounds.height() / pathBounds.height()
            tmpMatrixForTransform.postScale(scaleX2, scaleY2)
            tmpMatrixForTransform.postTranslate(
                bounds.left + margin / 2,
                bounds.top + margin / 2
            )
        }
        path.transform(tmpMatrixForTransform)

        val region = region2
        // The region is the area of the transformed path clipped to parentRegion, and it is handed
        // to the delegate as its limit.
        region.setPath(path, parentRegion)

        if (!highlighted) {
            delegate.layout(draftBounds, region, width, margin)
        } else {
            delegate.layout(trueBounds, region, width, margin)
        }
    }

    override fun contains(node: CollageNode): Boolean {
        return delegate.contains(node)
    }

    override fun forEach(action: (Any?) -> Any?) {
        delegate.forEach(action)
    }

    override fun hitTest(x: Float, y: Float): CollageNode? {
        return delegate.hitTest(x, y)
    }

    override fun setHighlighted(h: Boolean) {
        delegate.setHighlighted(h)
    }

    override fun draw(canvas: Canvas) {
        delegate.draw(canvas)
    }
}
