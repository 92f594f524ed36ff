package app.composables

import android.graphics.Matrix
import geometry.matrixScale

object ButtonComposable {
    /** Uniform scale of the matrix, rotation left out. */
    @JvmStatic
    fun matrixScale(matrix: Matrix): Float = matrix.matrixScale()
}
