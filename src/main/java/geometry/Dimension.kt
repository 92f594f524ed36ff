package geometry

/** The size of a grid in columns and rows. */
class Dimension(private val columnCount: Int, private val rowCount: Int) {
    fun columns(): Int = columnCount

    fun rows(): Int = rowCount
}
