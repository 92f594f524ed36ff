package app.ui.crop

import android.graphics.RectF

/**
 * The part of the logo canvas a logo is cut from: [rect] in canvas pixels and the cut [shape]
 * (null: the plain rect).
 */
data class CropArea(val rect: RectF, val shape: Any?)
