package layout

import androidx.compose.runtime.Composer

/** Invented holder of Spacer.kt (see C.d_2). */
object SpacerComposable {
    /** Spacer(modifier), lowered. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: androidx.compose.ui.Modifier) = C.d_2.b(composer, modifier)

    /** The screen-level layout modifier: systemBarsPadding() (see C.d_2.j). */
    @JvmStatic
    fun applyLayout(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = C.d_2.j(modifier)
}
