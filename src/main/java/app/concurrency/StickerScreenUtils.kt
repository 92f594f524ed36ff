package app.concurrency

import android.graphics.Matrix
import android.graphics.RectF
import java.io.Closeable

/**
 * Rectangle fitting and small helpers shared by the stage elements and screens.
 */
object StickerScreenUtils {
    /**
     * Centre-crop: sets matrix to scale src uniformly so that it covers dst (the larger ratio) and
     * centres it on dst, then maps src through it in place.
     */
    @JvmStatic
    fun fillInside(src: RectF, dst: RectF, matrix: Matrix) {
        if (src.width() <= 0f || src.height() <= 0f) {
            matrix.reset()
            return
        }
        val scale = Math.max(dst.width() / src.width(), dst.height() / src.height())
        placeCentered(src, dst, scale, matrix)
    }

    /**
     * Centre-inside: sets matrix to scale src uniformly so that it fits within dst (the smaller
     * ratio) and centres it on dst, then maps src through it in place.
     */
    @JvmStatic
    fun fitInside(src: RectF, dst: RectF, matrix: Matrix) {
        if (src.width() <= 0f || src.height() <= 0f) {
            matrix.reset()
            return
        }
        val scale = Math.min(dst.width() / src.width(), dst.height() / src.height())
        placeCentered(src, dst, scale, matrix)
    }

    /** The largest rectangle of src's shape centred inside dst (see fitInside). */
    @JvmStatic
    fun fitRect(src: RectF, dst: RectF, matrix: Matrix) {
        fitInside(src, dst, matrix)
    }

    private fun placeCentered(src: RectF, dst: RectF, scale: Float, matrix: Matrix) {
        matrix.reset()
        matrix.postTranslate(-src.centerX(), -src.centerY())
        matrix.postScale(scale, scale)
        matrix.postTranslate(dst.centerX(), dst.centerY())
        matrix.mapRect(src)
    }

    /** Grows rect by amount on every side (a negative amount shrinks it). */
    @JvmStatic
    fun inflateRect(rect: RectF, amount: Float) {
        rect.inset(-amount, -amount)
    }

    /**
     * Closes closeable after a use block: a failure of close is added to cause when the block
     * failed, and thrown otherwise.
     */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
