/*
 * Reads and writes background categories for the backgrounds Room database. observeCategories
 * wraps a position-ordered query in a Room Flow that re-runs whenever the
 * BackgroundCategoryDbEntity table is invalidated, and maps each cursor row into an entity.
 * insertAll writes a batch through the insertion adapter inside one transaction, which then
 * invalidates that flow. The images column round-trips through StringListConverter as JSON.
 */
package backgrounddb

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.backgrounds.entity.BackgroundCategoryDbEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnerex.backgrounds.data.db.BackGroundsDB_Impl
import kotlinx.coroutines.flow.Flow
import project.data.MultiEntityInsertAdapter
import java.util.concurrent.Callable

/**
 * Room DAO implementation of the background categories table (BackgroundCategoryDbEntity), built
 * by the backgrounds database for itself. A category's image urls are stored as one JSON string
 * through [listConverter].
 */
class BackgroundDao(
    @JvmField val database: BackGroundsDB_Impl,
) {
    @JvmField
    val listConverter = StringListConverter()

    /** Inserts or replaces BackgroundCategoryDbEntity rows. */
    private val insertionAdapter: EntityInsertionAdapter<Any> = MultiEntityInsertAdapter(this, database)

    /** Every stored category in server order; emits again whenever the table changes. */
    fun observeCategories(): Flow<List<BackgroundCategoryDbEntity>> {
        // The query has no bind arguments. The statement is reused for every re-run of the flow
        // and is released only in finalize.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM BackgroundCategoryDbEntity ORDER BY position", 0)
        // Passing false means each emission runs the query on its own, outside a transaction. The
        // table name array is what Room tracks for invalidation.
        return CoroutinesRoom.createFlow(database, false, arrayOf("BackgroundCategoryDbEntity"), object : Callable<List<BackgroundCategoryDbEntity>> {
            override fun call(): List<BackgroundCategoryDbEntity> {
                val cursor = query(database, statement, false, null)
                try {
                    // Columns are looked up by name, so a schema missing any of them throws
                    // IllegalArgumentException.
                    val idColumn = getColumnIndexOrThrow(cursor, "id")
                    val titleColumn = getColumnIndexOrThrow(cursor, "title")
                    val imageUrlColumn = getColumnIndexOrThrow(cursor, "imageUrl")
                    val imagesColumn = getColumnIndexOrThrow(cursor, "images")
                    val premiumColumn = getColumnIndexOrThrow(cursor, "premium")
                    val positionColumn = getColumnIndexOrThrow(cursor, "position")
                    val result = ArrayList<BackgroundCategoryDbEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // premium is stored as an integer, and any non-zero value reads as true.
                        result.add(
                            BackgroundCategoryDbEntity(
                                cursor.getInt(idColumn),
                                cursor.getString(titleColumn),
                                cursor.getString(imageUrlColumn),
                                listConverter.toList(cursor.getString(imagesColumn)),
                                cursor.getInt(premiumColumn) != 0,
                                cursor.getInt(positionColumn),
                            )
                        )
                    }
                    return result
                } finally {
                    // Closed even when mapping throws, so a bad row does not leak the cursor.
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /** Inserts or replaces all [items] in one transaction. */
    suspend fun insertAll(items: List<BackgroundCategoryDbEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            // If insert throws, endTransaction runs without setTransactionSuccessful and rolls the
            // whole batch back, so no partial list is stored.
            database.beginTransaction()
            try {
                insertionAdapter.insert(items)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Stores a list of strings as one JSON array string and reads it back. */
    class StringListConverter {
        private val gson = Gson()

        fun fromList(list: List<String>): String = gson.toJson(list)

        fun toList(value: String?): List<String> {
            // Null and empty strings both decode to an empty list, and so does a stored JSON null,
            // for which Gson returns null. For example, ["a","b"] reads back as listOf("a", "b").
            if (value.isNullOrEmpty()) return emptyList()
            return gson.fromJson(value, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        }
    }
}
