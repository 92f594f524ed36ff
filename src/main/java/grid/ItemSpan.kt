package grid

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** The span of a lazy grid item (GridItemSpan) under an invented name. */
typealias ItemSpan = GridItemSpan

/** The span as its packed value (the current line span in the low bits). */
val GridItemSpan.span: Long
    get() = currentLineSpan.toLong()
