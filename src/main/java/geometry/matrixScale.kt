package geometry

import android.graphics.Matrix

/**
 * Uniform scale of the matrix: the length of its transformed x unit vector, so rotation does not
 * change it.
 */
fun Matrix.matrixScale(): Float {
    val values = FloatArray(9)
    getValues(values)
    val scaleX = values[Matrix.MSCALE_X]
    val skewY = values[Matrix.MSKEW_Y]
    return Math.sqrt((scaleX * scaleX + skewY * skewY).toDouble()).toFloat()
}
