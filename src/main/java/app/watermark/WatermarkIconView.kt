/*
 * Builds a row element that shows a watermark icon for a stage label. During construction it sets
 * gravity to 16, then loads the iconRes drawable with the resources and theme of the loader's
 * context. It converts the drawable to a bitmap and, only if both steps give a value, adds a child
 * wrapping the bitmap. It then always adds a SwitchInvoker child, so the icon, when present, comes
 * first.
 */
package app.watermark

import android.app.Application
import app.editor2.ContextHolder
import app.media.CallbackAction
import app.stagelabel.StagePathLabel
import app.ui.util4.UiHelpers
import drawables.DrawableLoader
import render.SwitchInvoker
import ui.layout.RowElement

class WatermarkIconView(
    val iconRes: Int,
    loader: ContextHolder,
    val stageLabel: StagePathLabel,
) : RowElement(0.0f, 0.0f, 0.0f, 0.0f, null) {

    companion object {
        @JvmField
        val type: Int = 0
    }

    init {
        this.gravity = 16
        // Mode 0 holds an Application, other modes a plain Context.
        val loadDrawable = when (loader.mode) {
            0 -> {
                val application = loader.context as Application
                val resources = application.applicationContext.resources
                val theme = application.applicationContext.theme
                val drawable = DrawableLoader.getDrawable(resources, iconRes, theme)
                drawable
            }

            else -> {
                val context = loader.context
                val resources = context.resources
                val theme = context.theme
                val drawable = DrawableLoader.getDrawable(resources, iconRes, theme)
                drawable
            }
        }
        // A missing drawable or failed conversion leaves the icon out without raising an error.
        val loadBitmap = if (loadDrawable != null) UiHelpers.toBitmap(loadDrawable) else null
        if (loadBitmap != null) {
            addChild(CallbackAction(loadBitmap, 11, this))
        }
        addChild(SwitchInvoker(this, 9))
    }
}
