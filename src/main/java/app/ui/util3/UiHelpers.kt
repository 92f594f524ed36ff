package app.ui.util3

import android.graphics.Matrix
import android.graphics.PointF
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Small geometry, size and stream helpers shared by the stage and the screens.
 */
object UiHelpers {
    /** Maps one point through the matrix; the inputs are left as they are. */
    @JvmStatic
    fun mapPoint(x: Float, y: Float, matrix: Matrix): PointF = helpers.UiHelpers.mapPoint(x, y, matrix)

    /** Image request size of the given pixel width and height. */
    @JvmStatic
    fun size(width: Int, height: Int): coil.size.Size = coil.size.Size(width, height)

    /** Copies src into dst until src ends and returns the byte count; neither stream is closed. */
    @JvmStatic
    fun copyStream(src: InputStream, dst: FileOutputStream, bufferSize: Int): Long =
        helpers.UiHelpers.copyStream(src, dst, bufferSize)
}
