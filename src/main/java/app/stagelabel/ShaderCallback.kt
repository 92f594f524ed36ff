/*
 * Turns one incoming value into a property change on a StagePathLabel, using the callbackId fixed
 * at construction to pick the branch. Each branch casts p1 to the type its property expects, so a
 * value of any other type throws ClassCastException. The style branches rebuild fillStyle,
 * strokeStyle, backgroundStyle or borderStyle with copy, replacing either the color pair or the
 * opacity and keeping every other field. Every call returns Unit, whichever branch ran.
 */
package app.stagelabel

import android.graphics.Bitmap
import android.util.Log

import app.model.ColorPalette
import app.stage.PaddingValues

import shadow.ShadowStyle
import r0.a
import androidx.compose.ui.geometry.Offset

/**
 * Applies a received value to [owner]; [callbackId] selects which property it updates.
 */
class ShaderCallback(
    val owner: StagePathLabel,
    val callbackId: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 13 have their own branches; any other id, negatives included, falls to else and
        // is read as an Offset.
        when (callbackId) {
            0 -> {
                val error = p1 as String
                Log.e(owner.LOG_TAG, "shaderBitmapPath: error: $error")
            }
            1 -> {
                val bitmap = p1 as Bitmap
                // Only a bitmap unequal to the stored one is stored and resets tempPoint to the
                // origin.
                if (bitmap != owner.shaderBitmap) {
                    owner.shaderBitmap = bitmap
                    owner.tempPoint.set(0f, 0f)
                    Log.d(owner.LOG_TAG, "sizeColorReceiver : shaderBitmap: ")
                }
                // This runs even when the same bitmap arrives again, and is skipped while onUpdate
                // is null.
                owner.onUpdate?.invoke()
            }
            2 -> {
                val color = p1 as ColorPalette
                // Only color and toColor come from the palette; the existing opacity is kept.
                owner.fillStyle = (
                    owner.fillStyle.copy(
                        color = color.color,
                        toColor = color.toColor
                    )
                )
            }
            3 -> {
                val radius = p1 as Float
                owner.cornerRadius2 = radius
            }
            4 -> {
                val opacity = p1 as Float
                owner.fillStyle = (owner.fillStyle.copy(opacity = opacity))
            }
            5 -> {
                val color = p1 as ColorPalette
                owner.strokeStyle = (
                    owner.strokeStyle.copy(
                        color = color.color,
                        toColor = color.toColor
                    )
                )
            }
            6 -> {
                val opacity = p1 as Float
                owner.strokeStyle = (owner.strokeStyle.copy(opacity = opacity))
            }
            7 -> {
                val color = p1 as ColorPalette
                owner.backgroundStyle = (
                    owner.backgroundStyle.copy(
                        color = color.color,
                        toColor = color.toColor
                    )
                )
            }
            8 -> {
                val opacity = p1 as Float
                owner.backgroundStyle = (owner.backgroundStyle.copy(opacity = opacity))
            }
            9 -> {
                val shadow = p1 as ShadowStyle
                owner.shadow = (shadow)
            }
            10 -> {
                val color = p1 as ColorPalette
                owner.borderStyle = (
                    owner.borderStyle.copy(
                        color = color.color,
                        toColor = color.toColor
                    )
                )
            }
            11 -> {
                val opacity = p1 as Float
                owner.borderStyle = (owner.borderStyle.copy(opacity = opacity))
            }
            12 -> {
                val width = p1 as Float
                owner.borderWidth = width
                // The stored width and the paint's stroke width are set together, so drawing uses
                // the new width at once.
                owner.borderPaint.strokeWidth = width
            }
            13 -> {
                owner.padding = p1 as PaddingValues
            }
            else -> {
                val movement = p1 as Offset
                owner.offset = movement
            }
        }
        return Unit
    }
}
