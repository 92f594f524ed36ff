package ui

import android.graphics.Matrix
import geometry.matrixScale

/**
 * Reads the parts of an affine matrix that is a rotation and a uniform scale followed by a
 * translation.
 */
object ButtonComposable {
    @JvmStatic
    fun scale(matrix: Matrix): Float = matrix.matrixScale()

    /** Rotation in degrees, from the transformed x unit vector. */
    @JvmStatic
    fun rotation(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return Math.toDegrees(
            Math.atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())
        ).toFloat()
    }

    @JvmStatic
    fun translateX(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[Matrix.MTRANS_X]
    }

    @JvmStatic
    fun translateY(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[Matrix.MTRANS_Y]
    }
}
