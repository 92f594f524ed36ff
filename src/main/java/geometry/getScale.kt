package geometry

import android.graphics.Matrix

/** Uniform scale of the matrix, rotation left out (see matrixScale). */
fun Matrix.getScale(): Float = matrixScale()
