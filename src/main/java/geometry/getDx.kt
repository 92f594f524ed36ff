package geometry

import android.graphics.Matrix

/** The matrix's Matrix.MTRANS_X value. */
fun Matrix.getDx(): Float {
    val values = FloatArray(9)
    getValues(values)
    return values[Matrix.MTRANS_X]
}
