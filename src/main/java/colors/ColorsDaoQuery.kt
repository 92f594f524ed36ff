/*
 * Runs a Room query and turns each row into a ColorEntity. call opens a cursor on the DAO's
 * database, finds the four columns by name once, then reads the rows in order. The cursor is
 * closed on every path.
 */
package colors

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.data.sync.ColorEntity
import app.data.sync.ColorsDao
import java.util.concurrent.Callable

/**
 * Reads the colour rows of [query] from [dao]'s database (kind 0); Room runs it again on each
 * change of the ColorEntity table.
 */
class ColorsDaoQuery(val dao: ColorsDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<ColorEntity>> {
    override fun call(): List<ColorEntity> {
        val cursor: Cursor = query(dao.database, query, false, null)
        try {
            // Each lookup throws IllegalArgumentException when the result has no such column.
            val id = cursor.getColumnIndexOrThrow("id")
            val color = cursor.getColumnIndexOrThrow("color")
            val colorEnd = cursor.getColumnIndexOrThrow("colorEnd")
            val textColor = cursor.getColumnIndexOrThrow("textColor")
            // Sized to the row count, so adding rows never grows the list.
            val result = ArrayList<ColorEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // colorEnd is read only when it is not NULL, so a missing end colour stays null.
                result.add(
                    ColorEntity(
                        id = cursor.getInt(id),
                        color = cursor.getInt(color),
                        colorEnd = if (cursor.isNull(colorEnd)) null else cursor.getInt(colorEnd),
                        textColor = cursor.getInt(textColor),
                    ),
                )
            }
            return result
        } finally {
            // Closed even when a column lookup or a read throws.
            cursor.close()
        }
    }

    protected fun finalize() {
        // Releasing hands the query back to Room's pool; it is done here because Room may run call
        // again on each table change.
        query.release()
    }
}
