/*
 * Builds the cropped logo by drawing the view model's source bitmap through the matrix into a new
 * width-by-height bitmap, clipped to the crop shape and faded by the view model's opacity. The
 * view model saves the result, which is then recycled, and the loading flag and saved URI are
 * posted.
 */
package app.logo

import androidx.lifecycle.V_2
import com.garlero.chooselogo.LogoChooseVM
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path

class LogoRenderer(
    val width: Int,
    val height: Int,
    val shape: CropShape,
    val viewModel: LogoChooseVM,
    val isLoading: V_2<Boolean>,
    val matrix: Matrix
) {
    suspend fun render() {
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Opacity is scaled to 0..255 and truncated, so 0.5 gives an alpha of 127.
        paint.alpha = (255 * viewModel.opacity).toInt()
        val path = Path()
        when (shape) {
            CropShape.RECTANGLE -> path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            CropShape.CIRCLE -> {
                // The radius is half the shorter side, so a 200 by 100 bitmap gets a circle of
                // radius 50 centred at (100, 50).
                path.addCircle(width / 2f, height / 2f, minOf(width / 2f, height / 2f), Path.Direction.CW)
            }
            CropShape.RECTANGLE_ROUNDED -> path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), 100f, 100f, Path.Direction.CW)
            CropShape.DEF_RATIO -> path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        }
        val sc = canvas.save()
        canvas.clipPath(path)
        try {
            // Throws if no source bitmap has been set.
            canvas.drawBitmap(viewModel.sourceBitmap.value!!, matrix, paint)
        } finally {
            canvas.restoreToCount(sc)
        }

        val uri = viewModel.saveLogoBitmap(resultBitmap)
        resultBitmap.recycle()
        isLoading.postValue(false)
        viewModel.logoPathState.postValue(uri)
    }
}
