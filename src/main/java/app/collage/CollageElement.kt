/*
 * Draws a stage element split into cells, kept as a tree of CollageNode built from a list of
 * drawers, and sends touches and transforms either to one selected cell or to the whole element.
 * Construction copies the drawers, sets the bounds, derives contentBounds and builds a one-cell
 * root. applyLayout later replaces that root with a split tree chosen by the layout's type.
 * drawContent lays out the root inside contentBounds on every frame, then draws cells, gaps,
 * outlines and the background inside one saved layer. isPointInside sets the selected cell or the
 * hover cell, and rotate, scaleTo and move then act on the selected cell's matrix or fall back to
 * the element's own transform.
 */
package app.collage

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import app.concurrency.StickerScreenUtils
import app.drawer.EmptyNodeFactory
import app.drawer.NodeDrawerFactory
import app.drawer.SplitNodeFactory
import app.geometry.Line
import app.render2.RenderAction
import app.scroll.DispatchLambda
import app.stage.ElementColorModel
import app.stage.StageElement
import app.ui.compose.ComposeLambda
import app.ui.graphics.ViewDelegate
import collage.BasicRectCollageNode
import collage.CollageNode
import collage.CollageNodeDrawer
import collage.Drawer
import collage.SplitCollageNode
import collage.SvgNodeDrawer
import compose.ButtonComposable
import editor.EditorVMToggle
import resource.FileLoadListener
import java.util.AbstractList

/**
 * Sits at the stage origin, 800 by 1000 unless sizes are given.
 */
class CollageElement(nodeImageloader: FileLoadListener, drawersSource: AbstractList<out Drawer>, width: Float = 800.0f, height: Float = 1000.0f) : StageElement(0.0f, 0.0f) {
    companion object {
        const val INITIAL_MODE = 0
    }

    val imageLoader = nodeImageloader

    /**
     * Its own list, filled from drawersSource in init. Every node factory call builds from it.
     */
    val drawers = ArrayList<Drawer>()

    /**
     * Every hit test, layout and draw passes through this root. init assigns it and applyLayout
     * replaces it.
     */
    var rootDrawer: CollageNode

    val clipEnabled = false

    val tag = "CollageElement"

    /**
     * Called by updateLocked with the new lock value.
     */
    var selectionState: ViewDelegate? = null

    // The cell lock is the element's own lock (StageElement.locked), which hitTest and the gestures read.
    var isLocked = false
        get() = locked
        /**
         * Exported to Java as setCellLocked. Writing it also sets the inherited locked flag that
         * the getter returns.
         */
        @JvmName("setCellLocked") set(value) { field = value; locked = value }

    var placeholderDrawable: Drawable? = null

    /**
     * Background image for drawContent. applyStyle clears it.
     */
    var imageDrawable: Drawable? = null

    /**
     * Called by updateHover with whether a hover cell exists.
     */
    var hoverState: ViewDelegate? = null

    /**
     * Hover cell, outlined with secondaryPaint. isPointInside sets it while the element is locked.
     */
    var pendingDrawer: CollageNode? = null

    /**
     * Drawer of the selected cell when that drawer is a CollageNodeDrawer. Cleared when the
     * selection is cleared.
     */
    var imageDrawer: CollageNodeDrawer? = null

    /**
     * Receives selection changes as (a cell is selected, that cell has an image drawer).
     */
    var stateListener: EditorVMToggle? = null

    /**
     * When true, clearing the selection does not report the deselection to stateListener.
     */
    var keepSelected = false

    /**
     * Selected cell. While it is set, rotate, scaleTo and move act on its drawer and
     * drawInTransform draws nothing.
     */
    var activeDrawer: CollageNode? = null

    var startHandler: RenderAction? = null

    var endHandler: RenderAction? = null

    /**
     * Set by ElementSwapListener for the length of a swap animation.
     */
    var isAnimating = false

    var layout: IconSpec? = null

    /**
     * Bundle that ElementFactory.fromData reads from the stored node config.
     */
    var restoredState: Bundle? = null

    /**
     * bounds inset by padding / 2 on every side. With the default 800x1000 at the origin and
     * padding 10, this gives (5, 5, 795, 995).
     */
    val contentBounds = RectF()

    /**
     * Also given to layout as spacing. Above zero, every cell path is stroked with maskPaint.
     */
    var padding = 10.0f

    /**
     * Transparent with DST_IN inside the saved layer, so it erases whatever it covers. The 16 px
     * stroke along each cell path cuts the gaps between cells.
     */
    val maskPaint = Paint().apply {
        color = 0

        strokeWidth = 16f
        strokeCap = Paint.Cap.BUTT
        strokeJoin = Paint.Join.ROUND
        style = Paint.Style.STROKE
        alpha = 0
        xfermode =
            PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * Fills the background when there is no image. Its alpha is also copied onto the image's
     * paint.
     */
    val imagePaint = Paint().apply {
        style = Paint.Style.FILL
    }

    /**
     * Offset passed to ButtonComposable.withOffset. applyStyle resets it to zero.
     */
    val translation = PointF()

    /**
     * Its opacity decides whether the mask rectangle and the background are drawn at all.
     */
    var borderStyle = ElementColorModel(Color.GRAY)

    val selectedPaint = Paint().apply {
        color = Color.YELLOW
        strokeWidth = 4f
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    /**
     * Dashed 15 on, 20 off. It outlines the cells that are neither selected nor hovered while the
     * element is locked.
     */
    val hoverPaint = Paint().apply {
        color = -695184
        strokeWidth = 4f
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(15f, 20f), 0f)
    }

    val secondaryPaint = Paint().apply {
        color = -695184
        strokeWidth = 4f
        style = Paint.Style.STROKE
    }

    /**
     * Put on the bitmap's paint so the image combines with pixels already in the layer rather than
     * drawing plainly on top.
     */
    val dstAtopMode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)

    val boundsRect = Rect()

    val layerPaint = Paint()

    /**
     * Rebuilt on every frame from contentBounds rounded outward, then passed to layout.
     */
    val clipRegion = Region()

    val anchorPoint = PointF()

    val cornerPoint = PointF()

    /**
     * Cleared on each applyLayout.
     */
    val extras = Bundle()

    /**
     * Returns the selected image drawer, or else the first drawer if it is a CollageNodeDrawer.
     * Returns null when the list is empty or the first drawer is another type.
     */
    fun findImageDrawer(): CollageNodeDrawer? {
        return imageDrawer ?: drawers.firstOrNull() as? CollageNodeDrawer
    }

    /**
     * Property initializers above run first, so drawers and tag already exist here. bounds must be
     * set before updateBounds, and drawers filled before the root is built.
     */
    init {
        drawers.addAll(drawersSource)
        Log.d(tag, "Drawers input is ${drawers.size}")
        bounds.set(0f, 0f, width, height)
        updateBounds()
        rootDrawer = NodeDrawerFactory(0).createNode(drawers, this)
    }

    /**
     * Shifts the point in place by the content origin. For example, (100, 50) with contentBounds
     * at (5, 5) becomes (95, 45).
     */
    fun toLocal(point: PointF) {
        point.set(point.x - contentBounds.left, point.y - contentBounds.top)
    }

    /**
     * A BasicRectCollageNode reports (true, whether its drawer is an image drawer). Other non-null
     * nodes change activeDrawer without any report. Null also unlocks the element and clears the
     * hover cell.
     */
    fun select(node: CollageNode?) {
        activeDrawer = node

        if (node is BasicRectCollageNode) {
            val drawer = node.drawer
            if (drawer is CollageNodeDrawer) {
                imageDrawer = drawer
                stateListener?.onSelectionChanged(true, true)
            } else {
                stateListener?.onSelectionChanged(true, false)
            }
        }

        if (node == null) {
            imageDrawer = null
            updateLocked(false)
            updateHover(null)
            if (!keepSelected) {
                stateListener?.onSelectionChanged(false, false)
            }
        }
    }

    /**
     * Takes a new colour model and drops the background image and its offset.
     */
    fun applyStyle(value: ElementColorModel) {
        borderStyle = value
        imageDrawable = null
        translation.set(0f, 0f)
        translation.set(0f, 0f)
    }

    /**
     * Clears the selection, which also unlocks the element and clears the hover cell, then
     * rebuilds the root by layout type. Each branch recomputes contentBounds and clears children.
     * Any other IconSpec type throws.
     */
    fun applyLayout(collageLayout: IconSpec) {
        cornerPoint.set(0f, 0f)
        layout = collageLayout
        select(null)
        extras.clear()
        when (collageLayout) {
            is PlainIcon, is OutlinedIcon, is MediumIcon, is LargeIcon,
            is SmallIcon, is CircleIcon, is HeartIcon,
            is StarIcon, is SparkIcon, is PlainIconHeavy, is PlainIconLight,
            is OutlinedIconHeavy, is OutlinedIconLight -> {
                updateBounds()

                val strengths = collageLayout.size
                val tintColor = collageLayout.tint
                val alpha = collageLayout.alpha

                // Two single-cell factories over drawers 0 and 1, split with the layout's size,
                // tint and alpha.
                val newIcon = SplitNodeFactory(
                    NodeDrawerFactory(0), NodeDrawerFactory(1),
                    strengths, tintColor, alpha
                ).createNode(drawers, this)

                val labelText: String = collageLayout.label
                // A non-empty label wraps the root in SvgNodeDrawer. The cast throws if the
                // factory did not produce a SplitCollageNode.
                val nodeFormatted = if (labelText.isNotEmpty()) {
                    SvgNodeDrawer(labelText, newIcon as SplitCollageNode)
                } else newIcon

                rootDrawer = nodeFormatted

                children.clear()
            }
            is RefreshableLine -> {
                updateBounds()

                val length = collageLayout.size
                val invisible = collageLayout.invisibleLine
                val color = collageLayout.tint
                // Passed as highlighted, so it is true when the layout is not selected.
                val highlighted = !collageLayout.selected

                // An inner split of cells 0 and 1 at a fixed 0.5, placed in an outer split beside
                // an empty node.
                val newIcon = SplitNodeFactory(
                    SplitNodeFactory(
                        NodeDrawerFactory(0), NodeDrawerFactory(1), length, color, 0.5f
                    ),
                    EmptyNodeFactory(), invisible, collageLayout.invisibleRefreshSegment, collageLayout.alpha, highlighted
                ).createNode(drawers, this)

                val labelText: String = collageLayout.label
                val nodeFormatted = if (labelText.isNotEmpty()) {
                    SvgNodeDrawer(labelText, newIcon as SplitCollageNode)
                } else newIcon

                rootDrawer = nodeFormatted

                children.clear()
            }
            is ToggleIcon -> {
                updateBounds()

                val selected = collageLayout.selected

                // Two halves each pair an empty node with cell 0 or cell 1. Their highlighted
                // flags come from selected and !selected, so exactly one half is marked. This
                // branch never wraps the root in a label.
                val newIcon = SplitNodeFactory(SplitNodeFactory(
                    EmptyNodeFactory(), NodeDrawerFactory(0), Line.secondSample, ElementFactory.segmentSecond,0.5f, selected),
                    SplitNodeFactory(
                        EmptyNodeFactory(), NodeDrawerFactory(1), Line.secondSample, ElementFactory.segmentSecond,0.5f, !selected), Line.firstSample, ElementFactory.segmentFirst,0.5f).createNode(drawers, this)
                children.clear()
                rootDrawer = newIcon
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Keeps the top-left corner. With bounds at (20, 30), resize(400, 300) gives (20, 30, 420,
     * 330) and, with padding 10, content (25, 35, 415, 325).
     */
    fun resize(newWidth: Float, newHeight: Float) {
        val left = bounds.left
        val top = bounds.top
        bounds.set(left, top, left + newWidth, top + newHeight)
        updateBounds()
    }

    /** A split node laid out its cells again: the stage repaints. */
    fun recycle() {
        transformDb?.invoke()
    }

    /**
     * Must run after any change to bounds or padding, because contentBounds is not recomputed
     * anywhere else.
     */
    fun updateBounds() {
        contentBounds.set(bounds)
        contentBounds.inset(padding / 2f, padding / 2f)
    }

    fun updateHover(node: CollageNode?) {
        pendingDrawer = node
        hoverState?.invoke(node != null)
    }

    /**
     * The overlay is hidden while the element is locked.
     */
    fun updateLocked(locked: Boolean) {
        showOverlay = !locked
        isLocked = locked
        selectionState?.invoke(locked)
    }

    /**
     * While locked, only a point over some cell counts as a hit.
     */
    override fun hitTest(x: Float, y: Float): Boolean {
        if (locked) {
            val point = mapToLocal(x, y)
            toLocal(point)
            return rootDrawer.hitTest(point.x, point.y) != null
        }
        return super.hitTest(x, y)
    }

    override fun drawInTransform(canvas: Canvas, action: DispatchLambda) {
        if (activeDrawer == null) {
            super.drawInTransform(canvas, action)
        }
    }

    override fun drawContent(canvas: Canvas, timestamp: Long) {
        // The layer keeps mask erasures and DST_ATOP to this element's own pixels. The
        // canvas.restore at the end composites it.
        canvas.saveLayer(null, layerPaint)
        // Switched to fill for the rectangle and back to stroke before any path is stroked with
        // it.
        maskPaint.style = Paint.Style.FILL

        val alpha = borderStyle.opacity

        val bounds = bounds

        if (alpha != 0.0f) {
            canvas.drawRect(bounds, maskPaint)
        }

        maskPaint.style = Paint.Style.STROKE
        ButtonComposable.withOffset(bounds, translation, RenderAction(this, 2))

        // roundOut widens the region to whole pixels, so (5.5, 5.2, 795.5, 995.7) becomes (5, 5,
        // 796, 996).
        contentBounds
            .also { contentBounds ->
                clipRegion.set(Rect().apply {
                    contentBounds.roundOut(this)
                })

                rootDrawer.layout(
                    contentBounds,
                    clipRegion,
                    0.5f,
                    padding
                )

                ButtonComposable.withOffset(bounds, anchorPoint, RenderAction(this, 5))

                ButtonComposable.withOffset(bounds, cornerPoint, RenderAction(this, 6))
            }

        // Must follow layout so the cells draw at their new positions.
        rootDrawer.draw(canvas)

        if (padding > 0) {
            rootDrawer.forEach(PathDrawAction(canvas, this) as (Any?) -> Any?)
        }

        if (isLocked) {
            // While locked, every cell except the selected and hovered ones gets a dashed outline.
            rootDrawer.forEach(PathDrawAction(this, canvas) as (Any?) -> Any?)
        }

        // The selection and hover outlines are drawn after the cells so they stay on top.
        activeDrawer?.let {
            canvas.drawPath(it.path, selectedPaint)
        }

        pendingDrawer?.let {
            canvas.drawPath(it.path, secondaryPaint)
        }

        val borderOpacity = borderStyle.opacity

        if (borderOpacity != 0.0f) {
            val drawableValue = imageDrawable

            if (drawableValue != null) {
                (drawableValue as? BitmapDrawable)?.paint?.xfermode = dstAtopMode
                (drawableValue as? BitmapDrawable)?.paint?.alpha = imagePaint.alpha

                // tmpBounds starts at the image's intrinsic size. It is passed with the element's
                // size to StickerScreenUtils.fillInside, and the result, rounded outward, becomes
                // the drawable's bounds.
                tmpBounds.set(0f, 0f, drawableValue.intrinsicWidth.toFloat(), drawableValue.intrinsicHeight.toFloat())
                StickerScreenUtils.fillInside(tmpBounds, RectF(0f, 0f, bounds.width(), bounds.height()), Matrix())
                tmpBounds.roundOut(boundsRect)
                drawableValue.bounds = boundsRect

                val restore = canvas.save()
                // The clip keeps the image within bounds. restoreToCount in finally keeps the save
                // stack balanced even if draw throws.
                canvas.clipRect(bounds)
                try {
                    drawableValue.draw(canvas)
                } finally {
                    canvas.restoreToCount(restore)
                }
            } else {
                canvas.drawRect(bounds, imagePaint)
            }
        }
        // Pops the layer from saveLayer.
        canvas.restore()
    }


    /**
     * The selected rectangle cell's own scale, otherwise the scale of the element's transform.
     */
    override val scale: Float
        get() {
            (activeDrawer as? BasicRectCollageNode)?.let { node ->
                return node.drawer.scale
            }
            return ButtonComposable.scaleOf(transform)
        }

    /**
     * Ignored while locked. A selected cell turns its drawer matrix about its bounds centre, so a
     * cell at (0, 0, 200, 100) turns about (100, 50). Without a selection, the whole element
     * rotates.
     */
    override fun rotate(degrees: Float) {
        if (isLocked) return
        (activeDrawer as BasicRectCollageNode?)?.let {
            val m = it.drawer.matrix
            it.bounds.let { bounds ->
                val px = bounds.centerX()
                val py = bounds.centerY()
                m.postRotate(degrees, px, py)
            }
        } ?: super.rotate(degrees)
    }

    /**
     * Ignored while locked. A selected cell zooms its drawer, otherwise the whole element scales.
     */
    override fun scaleTo(scale: Float) {
        if (isLocked) return
        (activeDrawer as? BasicRectCollageNode)?.let {
            val drawer = it.drawer
            if (drawer != null) {
                drawer.zoomTo(scale)
            } else {
                applyScale(scale)
            }
        } ?: applyScale(scale)
    }

    /**
     * Unlocked, tapping the selected cell deselects it, tapping another cell selects that one, and
     * tapping a gap clears the selection. Locked, the tap only moves the hover cell. Returns
     * whether a cell is still selected.
     */
    override fun isPointInside(x: Float, y: Float): Boolean {
        val point = mapToLocal(x, y)
        toLocal(point)
        val hit = rootDrawer.hitTest(point.x, point.y)
        if (isLocked) {
            if (hit != activeDrawer) {
                updateHover(hit)
            }
        } else {
            select(if (activeDrawer == hit) null else hit)
        }
        return activeDrawer != null
    }

    /**
     * Moves the canvas to the content origin so the action draws in cell coordinates.
     */
    override fun drawOverlay(canvas: Canvas, action: ComposeLambda) {
        val restore = canvas.save()
        canvas.translate(contentBounds.left, contentBounds.top)
        try {
            action(canvas)
        } finally {
            canvas.restoreToCount(restore)
        }
    }

    /**
     * Mutates the given point and returns that same object.
     */
    override fun transformPoint(point: PointF): PointF {
        toLocal(point)
        return point
    }

    /**
     * Ignored while locked. Builds M⁻¹·T·M from the element matrix M and appends it to the cell's
     * matrix, so a stage drag becomes local. With M scaling by 2, a drag of (10, 0) moves the cell
     * by (5, 0).
     */
    override fun move(x: Float, y: Float) {
        if (isLocked) return
        val node = activeDrawer
        if (node != null) {
            val localMatrix = getMatrixCopy()
            val localInv = Matrix()
            localMatrix.invert(localInv)
            localMatrix.postTranslate(x, y)
            localMatrix.postConcat(localInv)
            (node as BasicRectCollageNode).drawer.matrix.postConcat(localMatrix)
        } else {
            super.move(x, y)
        }
    }


}
