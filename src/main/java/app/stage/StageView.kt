/*
 * Holds the editable stage: an ordered element list drawn back to front, with an optional
 * background at index 0, plus one selected element. pickElement searches from the top for an
 * element hit at lastTouchTime and passes it to selectElement. selectElement cleans up the
 * outgoing selection, shows or hides the selection handle and notifies listeners. draw paints the
 * background, the elements and, when guides are on, a thirds grid and snap lines. setViewSize must
 * run whenever the viewport changes, since gravity, centering and guides read viewWidth and
 * viewHeight.
 */
package app.stage

import Qe.k0_2
import Qe.q0_2
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import app.action.UnitAction
import app.collage.CollageElement
import app.scroll.DispatchLambda
import app.stagelabel.StagePathLabel
import guide.GuideHelper
import render.SwitchInvoker
import resource.BitmapElement
import stage.background.DrawableWrapper
import stage.background.StageBackgroundElement
import kotlin.math.absoluteValue
import kotlin.math.max
import Qe.m

class StageView {
    /**
     * Shared repaint callback: it is passed to the selection handle and set as transformDb on
     * every element added through addElement.
     */
    val repaintCallback = SwitchInvoker(this, 3)
    val elementsState = q0_2.c(emptyList<StageElement>())
    val elements = ElementList(this)
    val elementsStateFlow = k0_2(elementsState)
    val elementItems: List<StageElement> = elements
    @JvmField
    var background: StageBackgroundElement? = null
    var onInvalidate: SwitchInvoker? = null
    var showGuides = false

    val selectedState = q0_2.c<StageElement?>(null)
    /**
     * Takes the first element only if the list already holds one when this initializer runs;
     * otherwise it is null.
     */
    var selected: StageElement? =
        if (elementItems.isNotEmpty()) elementItems[0] else null
    var onSelectionChanged: DispatchLambda? = null

    val selectionAnimator = SelectionHandle(repaintCallback)
    var lastTouchTime = 0L

    /**
     * Viewport size read by gravity, centering and guides; it stays 1024 by 1024 until setViewSize
     * runs.
     */
    var viewWidth = 1024f
    var viewHeight = 1024f

    val viewPort = RectF()
    var guideOptions = DrawableWrapper()
    val guideHelper = GuideHelper()
    val hitRect = RectF()

    var stateBundle = Bundle()

    init {
        val paint = Paint()
        paint.strokeWidth = 20f
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
    }

    /**
     * Adds the element and wires it to repaintCallback. Unless skipLayout is set, it also stores
     * the params and positions the element by gravity in the current viewport. The element is
     * selected by default.
     */
    fun addElement(el:StageElement,
        layoutParams:LayoutParams = LayoutParams(),
                   select:Boolean = true,skipLayout:Boolean = false){
        elements.addElement(el)
        if(!skipLayout)
           el.layoutParams = layoutParams
        el.transformDb = repaintCallback
        val candidate = RectF()
        el.getBounds(candidate)
        el.transform.mapRect(candidate)
        if(!skipLayout)
            applyGravity(el,layoutParams)

        if(select) selectElement(el)
    }

    /**
     * Moves the element by the offset between its transformed bounds and the slot that
     * Gravity.apply computes in the viewport, adjusted by the margins; NO_GRAVITY leaves it in
     * place.
     */
    fun applyGravity(el:StageElement, params: LayoutParams) {
        val rect = RectF()

        el.getBounds(rect)

        el.transform.mapRect(rect)

        val dstRect = Rect(0,0,viewWidth.toInt(),viewHeight.toInt())


        val r = Rect()
        if (params.gravity != Gravity.NO_GRAVITY) {
            Gravity.apply(
                    params.gravity,
                    rect.width().toInt(),
                    rect.height().toInt(),
                    dstRect,
                    r
            )
            // The horizontal shift is clamped so the left edge never lands left of x = 0. Example:
            // left 100, width 200, viewport 1024, centred: r.left is 412, so deltaX is 312; with
            // marginRight 600 the value is -288, which is clamped to -100.
            val deltaX = max(r.left - rect.left + (params.marginLeft - params.marginRight),
                    -rect.left)
            val deltaY = r.top - rect.top + (params.marginTop - params.marginBottom)
            el.move(deltaX, deltaY)
        }
    }

    /**
     * Clears the transform and shifts the element so its untransformed bounds centre sits at the
     * viewport centre; the bounds are read before the reset. Example: viewport 1024 by 768 and
     * bounds centre (100, 50) give a move of (412, 334).
     */
    fun centerElement(el:StageElement) {
        val rect = RectF()
        el.getBounds(rect)
        el.resetTransform()
        el.move(viewWidth / 2 - rect.centerX(), viewHeight / 2 - rect.centerY())
    }

    /**
     * The background drawable is painted first, then the elements in list order, so later elements
     * cover earlier ones. Guides are skipped in input mode and when the background is selected.
     */
    fun draw(canvas: Canvas,time:Long) {
        background?.currentDrawable?.draw(canvas)
        for (i in elements) {
            i.draw(canvas,time)
        }

        if (showGuides && !isInputMode()) {
            selected?.let {
                if (it !is StageElement) return@let
                if (it is StageBackgroundElement) return@let             
                hitRect.set(0f,0f,viewWidth,viewHeight)
                guideHelper.reset()
                // Guide tests use the selected bounds mapped through the element's transform, so
                // they compare the axis-aligned box where it is actually drawn.
                guideHelper.rect.set(it.bounds)
                it.transform.mapRect(guideHelper.rect)
                // Each test sets a flag when the matching feature lies within 10 px of the
                // viewport's. Example: an element centre x of 507 against a viewport centre of 512
                // differs by 5, so flag 2 draws the vertical centre line.
                if ((guideHelper.rect.centerX() - hitRect.centerX()).absoluteValue < 10f) {
                    guideHelper.setFlag(2) // centre x
                }

                if ((guideHelper.rect.centerY() - hitRect.centerY()).absoluteValue < 10f) {
                    guideHelper.setFlag(4) // centre y
                }
                if ((guideHelper.rect.left - hitRect.left).absoluteValue < 10f) {
                    guideHelper.setFlag(0x10) // left edge
                }
                if ((guideHelper.rect.right - hitRect.right).absoluteValue < 10f) {
                    guideHelper.setFlag(0x20) // right edge
                }
                if ((guideHelper.rect.top - hitRect.top).absoluteValue < 10f) {
                    guideHelper.setFlag(0x40) // top edge
                }
                if ((guideHelper.rect.bottom - hitRect.bottom).absoluteValue < 10f) {
                    guideHelper.setFlag(0x80) // bottom edge
                }




                //grid lines at thirds of the viewport
                canvas.drawLine(hitRect.left + hitRect.width() * .333f,hitRect.top, hitRect.left + hitRect.width() * .333f,hitRect.bottom,guideHelper.linePaint)
                canvas.drawLine(hitRect.left + hitRect.width() * .666f,hitRect.top, hitRect.left + hitRect.width() * .666f,hitRect.bottom,guideHelper.linePaint)


                canvas.drawLine(hitRect.left,hitRect.top +  hitRect.height() * .333f, hitRect.right,hitRect.top + hitRect.height() * .333f,guideHelper.linePaint)
                canvas.drawLine(hitRect.left,hitRect.top +  hitRect.height() * .666f, hitRect.right,hitRect.top + hitRect.height() * .666f,guideHelper.linePaint)


                with(guideHelper) {
                    if (flagIsSet(2)) {
                        canvas.drawLine(hitRect.centerX(), hitRect.top, hitRect.centerX(), hitRect.bottom, centerPaint)
                    }
                    if (flagIsSet(4)) {
                        canvas.drawLine(hitRect.left, hitRect.centerY(), hitRect.right, hitRect.centerY(), centerPaint)
                    }
                    if (flagIsSet(0x10)) {
                        canvas.drawLine(hitRect.left + 1.5f, hitRect.top, hitRect.left + 1.5f, hitRect.bottom, centerPaint)
                    }
                    if (flagIsSet(0x20)) {
                        canvas.drawLine(hitRect.right - 1.5f, hitRect.top, hitRect.right - 1.5f, hitRect.bottom, centerPaint)
                    }
                    if (flagIsSet(0x40)) {
                        canvas.drawLine(hitRect.left, hitRect.top + 1.5f, hitRect.right, hitRect.top + 1.5f, centerPaint)
                    }
                    if (flagIsSet(0x80)) {
                        canvas.drawLine(hitRect.left, hitRect.bottom - 1.5f, hitRect.right, hitRect.bottom - 1.5f, centerPaint)
                    }



                }
            }
        }
    }

    /**
     * Searches from the end of the list, so the topmost overlapping element wins. A match must
     * pass hitTest and have lastTouchTime inside its timeRange. A miss selects null and returns
     * false.
     */
    fun pickElement(x:Float,y:Float) :Boolean{
        var target: StageElement? = null
        // topmost element first
        val iterator = elementItems.listIterator(elementItems.size)
        while (iterator.hasPrevious()) {
            val i = iterator.previous()
            if(i.hitTest(x,y)
                    && lastTouchTime in i.timeRange){
                target = i
                break
            }
        }
        selectElement(target)
        return target != null
    }

    fun isInputMode() :Boolean {
        return selected?.handleType == InputHandleMode.INPUT
    }

    /**
     * Keeps one background in the list: the first StageBackgroundElement found is removed. A
     * non-null background is then inserted at index 0, so it draws under everything and is
     * hit-tested last.
     */
    fun setBackground(background:StageBackgroundElement?) {

        this.background = background

        val g = elements

        if(background == null){
            val item = g.find {
                it is StageBackgroundElement
            }
            item?.let { i -> g.remove(i as StageElement)}
            return
        }

        if(background != null){
            val item = g.find {
                it is StageBackgroundElement
            }
            item?.let { i -> g.remove(i as StageElement)}
            g.add(0,background)
        }
    }

    /**
     * The outgoing selection is cleaned up while selected still points at it. Then selected is
     * replaced and the handle is shown or hidden. selectedState and onSelectionChanged are
     * notified on every call, even when the element is unchanged.
     */
    fun selectElement(element:StageElement?) {

        if(element != selected){
            val collageDimissed = selected as? CollageElement
            if(collageDimissed != null){
                // keepSelected is true only for the duration of the select(null) call on the
                // collage being left.
                collageDimissed.keepSelected = true
                collageDimissed.select(null)
                collageDimissed.keepSelected = false
            }


        }

        if(selected is StagePathLabel){
            val selectedPathLabel = selected as? StagePathLabel
            if(selectedPathLabel != null){
                // A path label with empty text, and below it a bitmap whose path is null, is
                // removed from the list while it is still selected.
                if(selectedPathLabel.text.length <= 0)
                    elements.remove(selectedPathLabel)
            }

        }

        val selectedBitmap = selected as? BitmapElement

        if(selectedBitmap != null && selectedBitmap.path == null){
            elements.remove(selectedBitmap)
        }


        selected = element


        // Selecting null or a background takes the hide branch, so backgrounds never get a handle.
        if(selectionAnimator.shape != element) {
            if(element != null && element !is StageBackgroundElement) {
                selectionAnimator.shape = element
                val showTask = SelectionTask(selectionAnimator, 1)
                // failures while animating the selection are only logged
                try {
                    showTask.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else {
                // Hiding passes UnitAction the handle, 3, and a SelectionTask with action 0, which
                // sets the handle's shape to null.
                val hideAction = UnitAction(selectionAnimator, 3, SelectionTask(selectionAnimator, 0))
                try {
                    hideAction.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }


        selectedState.m(element)
        onSelectionChanged?.invoke(selected)
    }

    /**
     * viewWidth is updated before onMeasure and viewHeight after it, but both are set before the
     * last loop, where applyGravity reads them.
     */
    fun setViewSize(width:Float, height:Float) {
        this.viewWidth= width

        elements.forEach {
            it.onMeasure(width.toInt(), height.toInt())
        }
        this.viewHeight = height


        elements.forEach {
            it.onLayout(false,0,0,width.toInt(),height.toInt())
        }

        // Collages are resized, and each background is reset to cover the full viewport and has
        // its drawable rebuilt and fitted.
        for(i in elements){
            val isCollage = i as? CollageElement
            isCollage?.resize(width,height)
            val isBackGround = i as? StageBackgroundElement
            isBackGround?.let {
                it.vpRect.set(0f,0f,width,height)
                it.bounds.set(0f,0f,width,height)
                it.resetTransform()
                it.createBackDrawable(it.originalDrawable)
                it.fitToBounds()
            }
            // Only elements that have layoutParams and lockLayoutParamsOnRatioChange set are
            // repositioned by gravity against the new size.
            if(i.layoutParams != null){
                if(i.lockLayoutParamsOnRatioChange)
                    applyGravity(i,i.layoutParams!!)
            }
        }
    }
}
