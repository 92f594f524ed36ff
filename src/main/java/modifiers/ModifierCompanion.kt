package modifiers

import androidx.compose.ui.Modifier

object ModifierCompanion {
    /** The empty modifier (Modifier's companion). */
    @JvmField
    val instance: Modifier = Modifier
}
