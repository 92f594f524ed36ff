package app.focus

/** ui-text's TextRange (a selection or a cursor). */
typealias TextRange = androidx.compose.ui.text.TextRange

/** The end of [range] that the cursor shows: its larger offset (TextRange.max). */
fun androidx.compose.ui.text.TextRange.Companion.cursorOf(range: TextRange): Int = range.max

/** Whether two ranges are equal (TextRange equality on the raw values). */
fun androidx.compose.ui.text.TextRange.Companion.sameRange(first: TextRange, second: TextRange): Boolean = first == second
