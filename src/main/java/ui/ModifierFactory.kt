package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

/** Invented holder of ComposedModifier.kt's materialize. */
object ModifierFactory {
    /** Composer.materialize(modifier). */
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)
}
