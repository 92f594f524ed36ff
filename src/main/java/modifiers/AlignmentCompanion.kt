/*
 * Static fields holding Compose's standard Alignment values, for callers that read them as plain
 * fields.
 */
package modifiers

import androidx.compose.ui.Alignment

/** Alignments of Alignment's companion. */
object AlignmentCompanion {
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val bottomEnd: Alignment = Alignment.BottomEnd
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val center: Alignment = Alignment.Center
    /**
     * These two are Horizontal alignments, usable only where a horizontal-only alignment is
     * expected.
     */
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
