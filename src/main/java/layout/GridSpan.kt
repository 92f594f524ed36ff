package layout

/** A grid of columns by rows, with an optional span description. */
data class GridSpan(val columns: Int, val rows: Int, val span: Any?)
