package modifier

import androidx.compose.ui.Alignment

/** The Alignment constants under an invented holder. */
object Alignments {
    @JvmField
    val TopStart: Alignment = Alignment.TopStart

    @JvmField
    val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
