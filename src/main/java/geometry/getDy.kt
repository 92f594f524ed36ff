package geometry

import android.graphics.Matrix

/** The matrix's Matrix.MTRANS_Y value. */
fun Matrix.getDy(): Float {
    val values = FloatArray(9)
    getValues(values)
    return values[Matrix.MTRANS_Y]
}
