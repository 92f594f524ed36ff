package l0

/** Invented holder of the empty modifier (the Modifier companion), as Java's INSTANCE. */
object Modifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
