/*
 * Stores colour swatch rows with Room. insertAll writes a whole list through the private insertion
 * adapter inside one explicit transaction. getAll reads every row once through a ColorsDaoQuery
 * callable, off the caller's thread and with a cancellation signal. Because writes replace any row
 * with the same id, syncing the same swatches twice still leaves one row for each.
 */
package app.data.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import colors.ColorsDaoQuery
import java.util.concurrent.Callable

/**
 * Room DAO implementation of the ColorEntity table, built by the colours database for itself.
 */
class ColorsDao(
    @JvmField val database: RoomDatabase,
) {
    private val insertionAdapterOfColorEntity = object : EntityInsertionAdapter<ColorEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ColorEntity` (`id`,`color`,`colorEnd`,`textColor`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ColorEntity) {
            statement.bindLong(1, entity.id.toLong())
            // Packed ARGB ints are widened with their sign, so opaque black (0xFF000000) is stored
            // as -16777216.
            statement.bindLong(2, entity.color.toLong())
            val colorEnd = entity.colorEnd
            // A solid swatch has no end colour, so column 3 is bound to SQL NULL instead of a
            // number.
            if (colorEnd == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, colorEnd.toLong())
            }
            statement.bindLong(4, entity.textColor.toLong())
        }
    }

    /** Every stored swatch, read once. */
    suspend fun getAll(): List<ColorEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ColorEntity", 0)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, ColorsDaoQuery(this, query, 0))
    }

    /** Inserts or replaces all [colors] in one transaction. */
    suspend fun insertAll(colors: List<ColorEntity>) {
        // The inner begin, mark-successful and end steps make all inserts commit together; an
        // exception before setTransactionSuccessful rolls every row back.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapterOfColorEntity.insert(colors)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
