package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The draw scope of Compose under its invented package name. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

/** Size of the current drawing area ([DrawScope.size]). */
fun DrawScope.drawSize(): Size = size

/** Static form of [DrawScope.drawLine] with a packed color: `DrawScope.drawLine(scope, color, start, end, width)`. */
fun DrawScope.Companion.drawLine(scope: DrawScope, color: Long, start: Offset, end: Offset, strokeWidth: Float) {
    scope.drawLine(Color(color.toULong()), start, end, strokeWidth)
}

/** Static form of [DrawScope.drawLine]: `DrawScope.drawLine(scope, color, start, end, width)`. */
fun DrawScope.Companion.drawLine(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float) {
    scope.drawLine(color, start, end, strokeWidth)
}
