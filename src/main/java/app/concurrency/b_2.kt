package app.concurrency

import androidx.compose.ui.util.packFloats

/**
 * The qualifier under which the background executor is registered in the component container,
 * and the static helpers that R8 merged into the same class.
 */
object b_2 {

    /** A size of [width] x [height] in the packed form held by Size. */
    @JvmStatic
    fun l(width: Float, height: Float): Long = packFloats(width, height)
}
