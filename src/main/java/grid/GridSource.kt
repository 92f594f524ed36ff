package grid

/** A grid of int values read column by column. */
interface GridSource {
    fun getColumnCount(): Int

    fun getRowCount(): Int

    fun getValueAt(col: Int): Int
}
