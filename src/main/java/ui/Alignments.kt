package ui

import androidx.compose.ui.Alignment

/** Invented holder of Alignment constants. */
object Alignments {
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val BottomEnd: Alignment = Alignment.BottomEnd
    /** A Column's default horizontal alignment: Start. */
    @JvmField val DEFAULT_HORIZONTAL: Alignment.Horizontal = Alignment.Start
}
