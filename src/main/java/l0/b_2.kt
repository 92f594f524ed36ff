/*
 * Exposes Alignment companion constants as static Java fields under short names. The full
 * two-dimensional alignments come first. Then come the vertical-only values (Top,
 * CenterVertically, Bottom) and the horizontal-only values (Start, CenterHorizontally).
 */
package l0

import androidx.compose.ui.Alignment

/** R8 holder of the Alignment companion's constants. */
object b_2 {
    @JvmField val g: Alignment = Alignment.TopStart
    @JvmField val r: Alignment = Alignment.TopCenter
    @JvmField val y: Alignment = Alignment.TopEnd
    @JvmField val C: Alignment = Alignment.Center
    @JvmField val D: Alignment = Alignment.CenterEnd
    @JvmField val F: Alignment = Alignment.BottomCenter
    @JvmField val H: Alignment.Vertical = Alignment.Top
    @JvmField val I: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val J: Alignment.Vertical = Alignment.Bottom
    @JvmField val K: Alignment.Horizontal = Alignment.Start
    @JvmField val L: Alignment.Horizontal = Alignment.CenterHorizontally
}
