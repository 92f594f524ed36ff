package runtime

/** Composer.Companion under its invented name: [Empty] is the marker of an empty slot. */
object ComposerCompanion {
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
