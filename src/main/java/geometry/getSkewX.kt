package geometry

import android.graphics.Matrix

/** The matrix's Matrix.MSKEW_X value. */
fun Matrix.getSkewX(): Float {
    val values = FloatArray(9)
    getValues(values)
    return values[Matrix.MSKEW_X]
}
