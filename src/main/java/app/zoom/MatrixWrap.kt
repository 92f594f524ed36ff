/*
 * Pairs a viewport rectangle with an optional matrix as a value object, so two wraps are equal
 * only when both the matrix and the viewport match.
 */
package app.zoom

import android.graphics.Matrix
import android.graphics.RectF

class MatrixWrap(val viewPort: RectF, val matrix: Matrix?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatrixWrap) return false
        if (matrix != other.matrix) return false
        if (viewPort != other.viewPort) return false
        return true
    }

    override fun hashCode(): Int {
        // A null matrix counts as 0, so a null matrix with a viewport hashing to 7 gives 0 * 31 +
        // 7 = 7.
        val v = (matrix?.hashCode() ?: 0) * 31
        val hashCode = viewPort.hashCode()
        return v + hashCode
    }

    override fun toString(): String {
        return "MatrixWrap(matrix=$matrix, viewPort=$viewPort)"
    }
}
