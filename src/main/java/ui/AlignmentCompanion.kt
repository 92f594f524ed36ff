package ui

import androidx.compose.ui.Alignment

/** Invented holder of the Alignment constants that the page item and page UI layouts use. */
object AlignmentCompanion {
    /** A Column's children: Alignment.Start. */
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    /** A label column's children: Alignment.CenterHorizontally. */
    @JvmField val labelAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    /** A Row's children: Alignment.CenterVertically. */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    /** A menu row's children: Alignment.CenterVertically. */
    @JvmField val menuAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val bottomEnd: Alignment = Alignment.BottomEnd
}
