// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript,
// not served here): only the blur the app calls, done in plain Kotlin over the bitmap's pixels with
// the same Gaussian the library uses (sigma = 0.4 * radius + 0.6, kernel of 2 * radius + 1 taps).
package com.google.android.renderscript

import android.graphics.Bitmap
import kotlin.math.exp
import kotlin.math.roundToInt

object Toolkit {

    /**
     * The app's call (R8's name for blur with its defaults): [inputBitmap] blurred with radius 5.
     */
    @JvmStatic
    fun a(inputBitmap: Bitmap): Bitmap = blur(inputBitmap, 5)

    /**
     * A new ARGB_8888 bitmap of the same size as [inputBitmap] (which must be ARGB_8888), blurred
     * with a Gaussian of [radius] pixels (1 to 25). Edge pixels repeat past the border.
     */
    @JvmStatic
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "The radius should be between 1 and 25. $radius provided." }
        require(inputBitmap.config == Bitmap.Config.ARGB_8888) { "blur supports only ARGB_8888 bitmaps." }
        val width = inputBitmap.width
        val height = inputBitmap.height
        val pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        val kernel = gaussianKernel(radius)
        val tmp = IntArray(pixels.size)
        // Separable: a horizontal pass into tmp, then a vertical pass back into pixels.
        convolve(pixels, tmp, width, height, kernel, radius, horizontal = true)
        convolve(tmp, pixels, width, height, kernel, radius, horizontal = false)

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    private fun gaussianKernel(radius: Int): FloatArray {
        val sigma = 0.4f * radius + 0.6f
        val kernel = FloatArray(2 * radius + 1)
        var sum = 0f
        for (i in -radius..radius) {
            val w = exp(-(i * i) / (2f * sigma * sigma))
            kernel[i + radius] = w
            sum += w
        }
        for (i in kernel.indices) kernel[i] /= sum
        return kernel
    }

    private fun convolve(
        src: IntArray,
        dst: IntArray,
        width: Int,
        height: Int,
        kernel: FloatArray,
        radius: Int,
        horizontal: Boolean,
    ) {
        for (y in 0 until height) {
            for (x in 0 until width) {
                var a = 0f
                var r = 0f
                var g = 0f
                var b = 0f
                for (k in -radius..radius) {
                    val sx = if (horizontal) (x + k).coerceIn(0, width - 1) else x
                    val sy = if (horizontal) y else (y + k).coerceIn(0, height - 1)
                    val p = src[sy * width + sx]
                    val w = kernel[k + radius]
                    val pa = (p ushr 24) and 0xFF
                    // Weighted by alpha, so transparent pixels do not darken their neighbours.
                    a += w * pa
                    r += w * ((p shr 16) and 0xFF) * pa
                    g += w * ((p shr 8) and 0xFF) * pa
                    b += w * (p and 0xFF) * pa
                }
                val outA = a.roundToInt().coerceIn(0, 255)
                dst[y * width + x] = if (a <= 0f) {
                    0
                } else {
                    val outR = (r / a).roundToInt().coerceIn(0, 255)
                    val outG = (g / a).roundToInt().coerceIn(0, 255)
                    val outB = (b / a).roundToInt().coerceIn(0, 255)
                    (outA shl 24) or (outR shl 16) or (outG shl 8) or outB
                }
            }
        }
    }
}
