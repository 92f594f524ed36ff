/*
 * Draws a label on a canvas in one of three layouts: a block of text lines that a curve factor can
 * bend, text repeated along a smoothed free-hand path, or text along a shape parsed from vector
 * path data and scaled to 800 px wide. Property setters copy their values into the fill and stroke
 * paints and call updateTextBounds, which refreshes the shared `bounds`. getBounds grows those
 * bounds by margin, padding and offset. drawContent draws the background and border from that
 * rectangle, then the fill text and, if its colour is set, the stroke text. `path` being empty or
 * not picks the layout, and `pathCopy` is the curve the text follows.
 */
package app.stagelabel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.vector.PathParser
import app.remote.toRemoteColor
import app.shadow.ShadowStyle
import app.shadow.toData
import app.stage.ElementColorModel
import app.stage.InputHandleMode
import app.stage.PaddingValues
import app.stage.Renderable
import app.stage.StageElement
import app.stage.toRef
import app.util.use
import resource.FileLoadListener
import kotlin.math.abs
import kotlin.math.ceil

/**
 * The label is assigned to `text` in init, so its bounds are measured as soon as the object is
 * built.
 */
class StagePathLabel (
    label: String = "",
    private val loader: FileLoadListener,
) : StageElement(0f, 0f, HashMap()), Renderable{

    companion object {

        private val CENTER_ALIGN = Paint.Align.CENTER
        private val RED_STYLE = ElementColorModel(color = Color.RED)
        private val CLEAR_STYLE = ElementColorModel(color = Color.TRANSPARENT)
        private val WHITE_STYLE = ElementColorModel(color = Color.WHITE)

        private val DEFAULT_STROKE_WIDTH = 2f

        /**
         * Grows r outward in place by each side of extra; e.g. (0,0,100,50) with 20 on every side
         * becomes (-20,-20,120,70).
         */
        fun expandRect(r: RectF, extra: PaddingValues) {
            r.apply {
                val pathPadding = 0
                top -= extra.top + pathPadding
                bottom += extra.bottom + pathPadding
                left -= extra.left + pathPadding
                right += extra.right + pathPadding
            }
        }
    }

    val LOG_TAG = "StagePathLabel"

    /**
     * Holds the free-hand path or the scaled predefined shape; while it is empty the label is laid
     * out as plain lines of text.
     */
    val path: Path = Path()
    /**
     * The shape as parsed from pathData before scaling; null for free-hand paths and plain text.
     */
    var parsedPath: Path? = null

    @JvmField
    var pathData: String? = null

    /**
     * Extra pixels between lines on top of the font's leading; changing it remeasures the bounds.
     */
    var lineSpacing = 10
        set(value) {
            field = value
            updateTextBounds()
        }
    /**
     * Kept in both paints so the stroke outline lines up with the filled glyphs.
     */
    var textSize = 120f
        set(value) {
            field = value

            fillPaint.textSize = value
            strokePaint.textSize = value

            updateTextBounds()
        }

    var strokeWidth = 0f
        set(value) {
            field = value
            strokePaint.strokeWidth = value
        }
    /**
     * Paint letter spacing is in ems; both paints get it and the width is remeasured.
     */
    var letterSpacing = 0f
        set(value) {
            field = value
            fillPaint.letterSpacing = value
            strokePaint.letterSpacing = value
            updateTextBounds()
        }

    /**
     * Besides the paints, this alignment picks the x anchor (left, centre or right of the bounds)
     * in drawMultilineText.
     */
    var textAlign: Paint.Align = CENTER_ALIGN
        set(value) {
            field = value
            fillPaint.textAlign = value
            strokePaint.textAlign = value
        }

    val fillPaint = Paint().apply {
        color = Color.BLUE
        textSize = this@StagePathLabel.textSize
        textAlign = CENTER_ALIGN
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    val strokePaint = Paint().apply {
        color = Color.BLUE
        textSize = this@StagePathLabel.textSize
        strokeWidth = DEFAULT_STROKE_WIDTH
        textAlign = CENTER_ALIGN
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Only the fill paint casts the shadow. The 0.01 keeps a zero radius from removing the shadow
     * layer, because Paint drops the layer when the radius is 0. A transparent colour clears it.
     */
    var shadow = ShadowStyle(2f, 10f, -10f, Color.TRANSPARENT)
        set(value) {
            field = value
            if (value.color != Color.TRANSPARENT) {
                fillPaint.setShadowLayer(value.radius + 0.01f, value.offsetX, value.offsetY, value.color)
            } else {
                fillPaint.clearShadowLayer()
            }
        }


    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        isAntiAlias = true
    }

    val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 10f
    }

    /**
     * Used as both the x and y corner radius of the background and border rectangles.
     */
    var cornerRadius2 = 10f

    /**
     * An equal style returns early. Colour is set before opacity because setting a colour also
     * sets the alpha from its alpha channel, and applyOpacity must override that.
     */
    var fillStyle = RED_STYLE
        set(value) {
            if (value == field)
                return

            field = value
            with(fillPaint) {
                color = value.color
                applyOpacity(value.opacity)
            }

            sizeColorReceiver(updateSize = false, "fillColor")
        }

    var strokeStyle = CLEAR_STYLE
        set(value) {
            if (value == field)
                return

            field = value
            with(strokePaint) {
                color = value.color
                applyOpacity(value.opacity)
            }

            sizeColorReceiver(updateSize = false, "strokeColor")
        }

    var backgroundStyle = WHITE_STYLE
        set(value) {
            if (value == field)
                return
            field = value

            backgroundPaint.apply {
                color = value.color
                applyOpacity(value.opacity)
            }

            sizeColorReceiver(updateSize = false, "backgroundColor")
        }
    /**
     * Set through the loader callbacks, and cleared when the shader URL becomes empty.
     */
    var shaderBitmap: Bitmap? = null
    private val shaderCallback = ShaderCallback(this, 1)
    var shaderUrl: String? = null
        set(value) {
            if (!value.isNullOrEmpty() && value != field) {
                loader.load(value, ShaderCallback(this, 0), shaderCallback)
            } else if (value.isNullOrEmpty()) {
                if (shaderBitmap != null) {
                    shaderBitmap = null
                    sizeColorReceiver(updateSize = false, "shaderBitmap")
                }
                onUpdate?.invoke()
            }
            field = value
        }

    var borderStyle = CLEAR_STYLE
        set(value) {
            field = value
            with(borderPaint) {
                color = value.color
                applyOpacity(value.opacity)
            }
        }

    var borderWidth = DEFAULT_STROKE_WIDTH
        set(value) {
            field = value

            borderPaint.strokeWidth = value
        }

    /**
     * The string is passed to Typeface.Builder as a font file path at weight 400. An empty value
     * or a failed build leaves both typefaces and the bounds as they were.
     */
    var fontFamily: String = ""
        set(value) {
            field = value

            if (value.isNotEmpty()) {
                try {
                    fillPaint.typeface = Typeface.Builder(value).setWeight(400).build()
                    strokePaint.typeface = Typeface.Builder(value).setWeight(400).build()

                    updateTextBounds()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    /**
     * copyFrom copies this list, but the new list holds the same PointF objects.
     */
    var pointList: ArrayList<PointF> = ArrayList()

    var text: String = ""
        set(value) {
            field = value
            updateTextBounds()
        }

    /**
     * Runs after the paints above exist, because the text setter measures with fillPaint.
     */
    init {
        text = label
    }

    /**
     * Bend factor for plain text. The quadratic control point sits width*curve above each
     * baseline; e.g. width 200 and curve 0.25 puts it 50 px up, and the bounds grow by
     * |curve|*width*0.5 = 25.
     */
    var curve: Float = 0f

    private val linePath = Path()
    val tempPoint = PointF()

    var padding = PaddingValues(20f, 20f, 20f, 20f)

    /**
     * Shifts the background and border. getBounds widens the rectangle toward the side the offset
     * points to.
     */
    var offset = Offset(0f, 0f)
        set(value){
            field = value
        }

    /** The background offset's x and y, for Java callers. */
    val offsetX: Float
        get() = offset.x

    val offsetY: Float
        get() = offset.y

    /**
     * setPath sets this to 0.8 of the font ascent, giving glyphs drawn along the path room outside
     * the path's own bounds.
     */
    var margin = PaddingValues(40f, 40f, 40f, 40f)
        private set

    /**
     * Copies the parsed shape into `path` and scales it to 800 px wide. scale_y reduces to
     * 800/width, so both axes share one factor; e.g. a 400×200 shape gets ×2 and becomes 800×400.
     * The text is then drawn along this unsmoothed copy.
     */
    private fun updateCustomPathBounds() {
        parsedPath?.let { deviceDetail ->
            deviceDetail.computeBounds(pathBounds, false)
            path.set(deviceDetail)
            val rect = tmpBounds
            getBounds(rect)
            val matrix = Matrix()
            val scale_x: Float = 800f / pathBounds.width()
            val scale_y: Float = 800f / (pathBounds.width() / pathBounds.height()) / pathBounds.height()
            matrix.postScale(scale_x, scale_y)
            path.transform(matrix)
            path.computeBounds(bounds, true)
            Log.d(LOG_TAG,"calculateCustomPredefinedPathBounds() called with: rect = $bounds")
            pathCopy.set(path)
        }

    }

    override var handleType: InputHandleMode =  InputHandleMode.HANDLE

    /**
     * Raw bounds of the parsed shape before scaling, used to compute the scale factor.
     */
    private val pathBounds = RectF()
    /**
     * The curve that drawTextOnPath follows: the smoothed free-hand path, or the scaled predefined
     * shape.
     */
    val pathCopy = Path()



    val tempPoint2 = PointF()

    private val debugPaint = Paint().apply {
        color = Color.RED
        strokeWidth = 10f
        style = Paint.Style.STROKE
    }

    /** Called when the drawn size or the shader bitmap changes, so the owner can redraw. */
    var onUpdate: (() -> Unit)? = null

    /**
     * A free-hand stroke starts: the drawn path replaces any predefined shape, so the parsed shape
     * and its path data are dropped.
     */
    fun beginStroke() {
        parsedPath = null
        pathData = null
    }

    /** Sets the paint's alpha from an opacity of 0..1 (truncated, so 0.5 gives 127). */
    private fun Paint.applyOpacity(opacity: Float) {
        alpha = (opacity * 255).toInt()
    }

    /**
     * Builds a new label that shares this loader and takes every property through copyFrom.
     */
    fun copy() =
        StagePathLabel(loader = loader).apply {
            copyFrom(this@StagePathLabel)
        }

    /**
     * Predefined shapes may be scaled down as far as 0.1; other labels keep the base minimum.
     */
    override val minScale: Float
        get() = if(!pathData.isNullOrEmpty()) 0.1f else super.minScale

    /**
     * Text metrics are applied before the paths, so setPath derives its margin from the final text
     * size. For a source with pathData, setPath first copies its scaled path. setPathData then
     * rebuilds path and pathCopy from the data and keeps the margin setPath set. The shader URL
     * goes through its setter, which starts a load.
     */
    fun copyFrom(src: StagePathLabel) {
        transform.set(src.getMatrixCopy())
        strokeStyle = src.strokeStyle
        fillStyle = src.fillStyle
        backgroundStyle = src.backgroundStyle
        strokeWidth = src.strokeWidth
        lineSpacing = src.lineSpacing
        letterSpacing = src.letterSpacing
        fontFamily = src.fontFamily
        text = src.text
        textAlign = src.textAlign
        textSize = src.textSize
        pointList = ArrayList<PointF>().also { it.addAll(src.pointList) }
        metaData = src.metaData
        curve = src.curve
        shadow = src.shadow
        borderStyle = src.borderStyle
        borderWidth = src.borderWidth
        cornerRadius2 = src.cornerRadius2
        padding = PaddingValues(src.padding.left, src.padding.top, src.padding.right, src.padding.bottom)
        offset = src.offset
        if (!src.path.isEmpty)
            setPath(src.path)
        if (!src.pathData.isNullOrBlank())
            setPathData(src.pathData!!)
        if (!src.shaderUrl.isNullOrBlank())
            shaderUrl = src.shaderUrl
    }

    /**
     * Repeats the text, joined by spaces, until it is longer than the path. It then trims one
     * character at a time from the end until the measured width fits, and draws that prefix along
     * pathCopy. E.g. a 1000 px path with 300 px text repeats it 5 times. Zero-width text returns
     * before the division.
     */
    private fun drawTextOnPath(text:String,fillPaint: Paint, canvas: Canvas) {

        val pathMeasure = PathMeasure(pathCopy, false)

        val length = pathMeasure.length

        val textWidth = fillPaint.measureText(text)
        if (textWidth <= 0f) return
        val number = ceil(length / textWidth).toInt()

        var textRepeat = text
        for (i in 0 until number) {
            textRepeat += " $text"
        }

        // If not even one character fits the path length, nothing is drawn.
        var pos = textRepeat.length
        while (pos > 0) {
            val partString = textRepeat.substring(0, pos)
            if (fillPaint.measureText(partString) <= length) {
                canvas.drawTextOnPath(partString, pathCopy, 0f, 0f, fillPaint)
                break
            }
            --pos
        }
    }

    /**
     * Line metrics always come from this.fillPaint. The stroke paint shares its size, spacing and
     * typeface, so both paints lay out the same lines.
     */
    private fun drawMultilineText(canvas: Canvas, text: String, rect: RectF, fillPaint: Paint) {


        val metrics = this.fillPaint.fontMetrics

        // Prepare bounds for vertical align in general case
        val tempRectF = tmpBounds.apply { set(rect) }
        // Grows the bottom by the curve's extra height, as getBoundsWithPadding does.
        tempRectF.bottom += abs(curve) * bounds.width() * 0.5f // adjust for curve
        val x = when (fillPaint.textAlign) {
            Paint.Align.LEFT -> rect.left
            Paint.Align.RIGHT -> rect.right
            Paint.Align.CENTER -> rect.centerX()
        }
        // An upward bend (curve > 0) moves every baseline down by the extra height; e.g. width 200
        // and curve 0.25 gives 25 px. A downward bend keeps y at the top and uses the extra space
        // below.
        val y = rect.top + if (curve > 0f) tempRectF.height() - rect.height() else 0f // adjust for curve
        val lines = text.split("\n")

        var lineOffset = 0f
        // The first baseline sits one ascent below the top and each later line adds a full line
        // height. Empty lines draw nothing but still advance by the line height plus spacing.
        lines.forEachIndexed { i, part ->
            if (part.isNotEmpty()) {
                lineOffset += if (i == 0) {
                    -metrics.ascent
                } else {
                    metrics.descent - metrics.ascent
                }
                val lineY = y + lineOffset
                if (curve == 0f) {
                    canvas.drawText(part, x, lineY, fillPaint)
                } else {
                    with(linePath) {
                        reset()
                        setLastPoint(rect.left, lineY)
                        // A quadratic curve reaches halfway to its control point at its middle, so
                        // the peak is width*curve/2 from the baseline. This matches the 0.5 factor
                        // used for the bounds.
                        quadTo(rect.centerX(), lineY - rect.width() * curve, rect.right, lineY)
                        canvas.drawTextOnPath(part, this, 0f, 0f, fillPaint)
                    }
                }
                if (i != lines.size - 1) {
                    lineOffset += lineSpacing + metrics.leading
                }
            } else {
                if (i != lines.size - 1) {
                    lineOffset += lineSpacing + metrics.descent - metrics.ascent
                }
            }
        }
    }

    /**
     * Plain text gets the curve allowance. Text on a path gets the margin on all sides instead.
     */
    private fun getBoundsWithPadding(r: RectF) {
        r.set(bounds)
        if (path.isEmpty) {
            r.bottom += abs(curve) * bounds.width() * 0.5f // adjust for curve
        }
        if (!path.isEmpty) {
            expandRect(r, margin)
        }
    }

    /**
     * `path` is non-empty for both free-hand and predefined shapes, so sampled points are saved
     * for either one. textAlign is stored as its enum ordinal.
     */
    fun createData() = StageLabelSerializable(
        basic = toData(),
        text = text,
        fontPath = fontFamily,
        fillColor = fillStyle.toRemoteColor(),
        strokeColor = strokeStyle.toRemoteColor(),
        backColor = backgroundStyle.toRemoteColor(),
        strokeWidth = strokeWidth,
        lineInterval = lineSpacing,
        letterSpacing = letterSpacing,
        textSize = textSize,
        textAlign = textAlign.ordinal,
        cornerRadius = cornerRadius2,
        borderWidth = borderWidth,
        borderColor = borderStyle.toRemoteColor(),
        curveFactor = curve,
        paddingValues = padding.toRef(),
        backOffsetX = offset.x,
        backOffsetY = offset.y,
        shadowConfig = shadow.toData(),
        customInputPath = if (path.isEmpty) null else pathPoints,
        customPredefinedPath = pathData,
        shaderBitmapPath = shaderUrl
    )

    /** Recomputes the text bounds, or the custom path bounds while a parsed path is set. */
    fun updateTextBounds() {
        // Height is one ascent for the first line, descent minus ascent for each later line,
        // spacing plus leading between lines, and the last descent. E.g. with ascent -90, descent
        // 25, leading 0 and spacing 10, two lines give 90+10+115+25 = 240. Width is the widest
        // line's ink bounds.
        if (parsedPath == null && path.isEmpty) {
            val fillMetrics = fillPaint.fontMetricsInt

            var width = 0
            var height = 0
            val lines: List<String> = text.split("\n")
            lines.forEachIndexed { i, line ->
                if (line.isNotEmpty()) {
                    fillPaint.getTextBounds(line, 0, line.length, tmpRect)
                    if (width < tmpRect.width()) {
                        width = tmpRect.width()
                    }
                }
                if (i == 0) {
                    height += -fillMetrics.ascent
                } else {
                    height += fillMetrics.descent - fillMetrics.ascent
                }
                if (lines.size > 1 && i != lines.size - 1) {
                    height += lineSpacing + fillMetrics.leading
                }
                if (i == lines.size - 1) {
                    height += fillMetrics.descent
                }
            }
            tmpRect.set(0, 0, width, height)

            bounds.set(
                0f, 0f,
                tmpRect.width().toFloat(),
                tmpRect.height().toFloat()
            )

        } else if (path.isEmpty) {
            updateCustomPathBounds()
        }
    }

    /**
     * E.g. an offset of (15,-10) moves the right edge out by 15 and the top edge up by 10.
     */
    override fun getBounds(r: RectF) {
        getBoundsWithPadding(r)
        expandRect(r, padding)




        if (offset.x > 0f)
            r.right += offset.x
        else
            r.left += offset.x

        if (offset.y > 0f)
            r.bottom += offset.y
        else
            r.top += offset.y
    }

    /**
     * An empty path is ignored. Otherwise the bounds come from the raw path while the text follows
     * a smoothed copy. An ascent of -100 gives an 80 px margin on each side.
     */
    fun setPath(path: Path) {
        if (!path.isEmpty) {
            this.path.set(path)

            this.path.computeBounds(bounds, true)


            pathCopy.set(buildSmoothPath())

            val amount = -fillPaint.fontMetrics.ascent * 0.8f
            margin = PaddingValues(amount, amount, amount, amount)
        }
    }

     /**
      * Samples points about 5 px apart; e.g. a 100 px path gives 20 divisions and a step of about
      * 5.26. Distances run from 0 up to, but not including, the full length.
      */
     private val pathPoints: ArrayList<PointF>
        get() {
            if (path.isEmpty)
                return arrayListOf()

            val pathPoints = arrayListOf<PointF>()
            val pathMeasure = PathMeasure(path, false)
            val length = pathMeasure.length
            val resolution = 5 // distance between sampled points
            val divisions = ceil(length / resolution).toInt()
            val step = length / (divisions - 1)
            val pos = FloatArray(2)
            var distance = 0f
            while (distance < length) {
                pathMeasure.getPosTan(distance, pos, null)
                val point = PointF(pos[0], pos[1])
                pathPoints.add(point)
                distance += step
            }
            return pathPoints
        }

    /**
     * Clears `path` so that updateCustomPathBounds fills it from the newly parsed shape.
     */
    fun setPathData(path: String) {
        pathData = path

        val information = PathParser().parsePathString(path).toPath()
        this.path.reset()
        parsedPath = Path().apply { set(information.asAndroidPath()) }

        updateCustomPathBounds()
    }

    /**
     * Resets [tempPoint] and logs which property changed.
     * */
    private fun sizeColorReceiver(updateSize: Boolean = false, msg: String) {
        tempPoint.set(0f, 0f)
        Log.d(LOG_TAG, "sizeColorReceiver : $msg: ")
    }

    /**
     * Takes segments+1 evenly spaced points: 5 segments under 100 px, otherwise one per 50 px
     * (e.g. 420 px gives 8 segments and 9 points). Inner spans become cubic curves with control
     * points offset by a sixth of the neighbour difference, as in Catmull-Rom. The first and last
     * spans stay straight lines because they lack a neighbour.
     */
    fun buildSmoothPath(): Path {
        val path = path
        val pathMeasure = PathMeasure(path, false)

        val length = pathMeasure.length


        // number of segments to sample along the path:
        val segments = if (length < 100) 5 else (length / 50).toInt()

        // collect a distribution of points along the complete path:
        val pos = floatArrayOf(0f, 0f)
        val points = arrayListOf<PointF>()
        for (i in 0..segments) {
            pathMeasure.getPosTan(length * i / segments.toFloat(), pos, null)
            points += PointF(pos[0], pos[1])
        }

        // build cubic curves from neighbouring points:
        val smoothPath = Path()
        if (points.size < 2) return smoothPath
        smoothPath.moveTo(points[0].x, points[0].y)

        val t = 6f
        repeat(points.size - 1) { i ->
            val p0 = points.getOrNull(i - 1)
            val p1 = points[i]
            val p2 = points[i + 1]
            val p3 = points.getOrNull(i + 2)

            if (p0 == null || p3 == null) {
                smoothPath.lineTo(p2.x, p2.y)
            } else {
                val cp1x = p1.x + (p2.x - p0.x) / t
                val cp1y = p1.y + (p2.y - p0.y) / t

                val cp2x = p2.x - (p3.x - p1.x) / t
                val cp2y = p2.y - (p3.y - p1.y) / t

                smoothPath.cubicTo(cp1x, cp1y, cp2x, cp2y, p2.x, p2.y)
            }
        }

        return smoothPath
    }

    /**
     * The shared paints have their opacity set again on every draw before use. Background and
     * border use the padded, offset rectangle. The text is laid out in the unpadded `this.bounds`,
     * and the stroke is drawn after the fill so the outline sits on top.
     */
    override fun drawContent(canvas: Canvas, time: Long) {
        val bounds = tmpBounds
        getBounds(bounds)
        bounds.use(tempPoint) { onUpdate?.invoke() }

        // Draw background-rectangle if opaque
        if (backgroundStyle.color != Color.TRANSPARENT) {
            // The rectangle is rebuilt here because the bounds are first filled by getBounds,
            // which also widens them by the offset rather than shifting them.
            getBoundsWithPadding(bounds)
            expandRect(bounds,padding)
            bounds.offset(offset.x, offset.y)
            val paint = backgroundPaint
            paint.applyOpacity(backgroundStyle.opacity)
            canvas.drawRoundRect(
                bounds,
                cornerRadius2,
                cornerRadius2,
                paint
            )
        }

        if (borderStyle.color != Color.TRANSPARENT) {
            val paint = borderPaint
            if (paint.strokeWidth > 0f) {
                getBoundsWithPadding(bounds)
                expandRect(bounds,padding)
                bounds.offset(offset.x, offset.y)
                paint.applyOpacity(borderStyle.opacity)
                canvas.drawRoundRect(
                    bounds,
                    cornerRadius2,
                    cornerRadius2,
                    paint
                )
            }
        }

        val fillPaint = fillPaint
        fillPaint.applyOpacity(fillStyle.opacity)
        if (!path.isEmpty) {
            drawTextOnPath(text,fillPaint,canvas)
        } else {
            drawMultilineText(canvas,text,this.bounds,fillPaint)
        }

        // Draw stroke if its color is set.
        if (strokeStyle.color != Color.TRANSPARENT) {
            val strokePaint = strokePaint
            strokePaint.applyOpacity(strokeStyle.opacity)
            if (!path.isEmpty) {
                drawTextOnPath(text,strokePaint,canvas)
            } else {
                drawMultilineText(canvas,text,this.bounds,strokePaint)
            }
        }
    }
}
