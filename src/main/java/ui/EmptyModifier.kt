package ui

/** Invented holder of the empty modifier (the Modifier companion). */
object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
