package text

/** TextRange's static helpers under an invented holder. */
object TextRange {
    /** TextRange.getCollapsed-impl: whether the range is empty (start == end). */
    @JvmStatic
    fun collapsed(range: androidx.compose.ui.text.TextRange): Boolean = range.collapsed
}
