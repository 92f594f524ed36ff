package E2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * R8 name of the vector path builder (androidx.compose.ui.graphics.vector.PathBuilder) as the
 * material icons build it, `d_2(5, false)`; the arguments are the generated call's leftovers (the
 * default mask), so every path starts empty. [a] is the path's node list; the renamed members are
 * the PathBuilder commands they stand for.
 */
class d_2(@Suppress("UNUSED_PARAMETER") defaults: Int, @Suppress("UNUSED_PARAMETER") unused: Boolean) {
    private val builder = PathBuilder()

    /** The nodes built so far (PathBuilder.nodes). */
    val a: List<PathNode>
        get() = builder.nodes

    /** moveTo */
    fun t(x: Float, y: Float) { builder.moveTo(x, y) }

    /** horizontalLineTo */
    fun p(x: Float) { builder.horizontalLineTo(x) }

    /** lineToRelative */
    fun s(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }

    /** lineTo */
    fun r(x: Float, y: Float) { builder.lineTo(x, y) }

    /** verticalLineToRelative */
    fun x(dy: Float) { builder.verticalLineToRelative(dy) }

    /** close */
    fun k() { builder.close() }
}
