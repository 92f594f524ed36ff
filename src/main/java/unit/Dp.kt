package unit

/** Dp helpers on raw Dp values. */
object Dp {
    /** Dp equality of two raw values. */
    @JvmStatic
    fun isEqual(first: Float, second: Float): Boolean = androidx.compose.ui.unit.Dp(first) == androidx.compose.ui.unit.Dp(second)
}
