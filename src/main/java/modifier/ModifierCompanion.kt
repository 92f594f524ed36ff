package modifier

/** Modifier.Companion under its invented name: [INSTANCE] is the empty Modifier. */
object ModifierCompanion {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
