package app.data.dao

import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import app.font.CachedFont
import app.font.FontInfo
import app.font.FontQuery
import app.font.FontWithFile
import com.ixnerex.fontly.data.db.ContentDB_Impl
import kotlinx.coroutines.flow.Flow
import project.data.MultiEntityInsertAdapter
import java.util.concurrent.Callable

/**
 * Room DAO implementation of the fonts content database: the fonts list (FontDbEntity), the fonts
 * that have a local file (DownloadedFont) and the fonts hidden from the list (StarredFont).
 * The adapters and [database] are read directly by the callables beside this class.
 */
class ContentDbHolder(
    @JvmField val database: ContentDB_Impl,
) {
    /** Inserts or replaces FontDbEntity rows. */
    @JvmField
    val fontInfoAdapter: EntityInsertionAdapter<Any> = MultiEntityInsertAdapter(this, database)

    /** Inserts or replaces StarredFont rows. */
    @JvmField
    val queryEntityAdapter: EntityInsertionAdapter<FontQuery> = object : EntityInsertionAdapter<FontQuery>(database) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `StarredFont` (`id`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FontQuery) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    /** Deletes StarredFont rows by id. */
    @JvmField
    val queryMusicDao: EntityDeletionOrUpdateAdapter<Any> = EntityStatementAdapter(database, 1)

    /** Inserts or replaces DownloadedFont rows. */
    @JvmField
    val fontEntityAdapter: EntityInsertionAdapter<CachedFont> = object : EntityInsertionAdapter<CachedFont>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `DownloadedFont` (`id`,`downloaded`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CachedFont) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, if (entity.downloaded) 1L else 0L)
        }
    }

    /** Deletes DownloadedFont rows by id. */
    @JvmField
    val fontMusicDao: EntityDeletionOrUpdateAdapter<Any> = EntityStatementAdapter(database, 0)

    /** Inserts or replaces the fonts list rows in one transaction. */
    suspend fun insertFonts(fonts: List<FontInfo>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                fontInfoAdapter.insert(fonts)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    suspend fun insertCachedFont(font: CachedFont) {
        CoroutinesRoom.execute(database, true, GradientWriteCallable(this, font, 0))
    }

    suspend fun deleteCachedFont(font: CachedFont) {
        CoroutinesRoom.execute(database, true, GradientWriteCallable(this, font, 1))
    }

    /** Number of rows in the fonts list. */
    suspend fun getFontsCount(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FontDbEntity", 0)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, FontQueryCallable(this, query, 1)) as Int
    }

    /** The font [fontId] with its file and hidden rows, or null when the list has no such font. */
    suspend fun getFontById(fontId: Int): FontWithFile? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FontDbEntity WHERE id = ?", 1)
        query.bindLong(1, fontId.toLong())
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(database, true, signal, FontQueryCallable(this, query, 2)) as FontWithFile?
    }

    /** Every font with its file and hidden rows; emits again whenever one of the three tables changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeFonts(): Flow<List<FontWithFile>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FontDbEntity", 0)
        return CoroutinesRoom.createFlow(
            database,
            true,
            arrayOf("DownloadedFont", "StarredFont", "FontDbEntity"),
            FontQueryCallable(this, query, 0)
        ) as Flow<List<FontWithFile>>
    }

    /** Fills [map] (font id to its DownloadedFont row) for the ids it holds. */
    fun fetchCachedFonts(map: LongSparseArray<*>) {
        @Suppress("UNCHECKED_CAST")
        val rows = map as LongSparseArray<CachedFont?>
        if (rows.isEmpty()) {
            return
        }
        if (rows.size() > MAX_BIND_PARAMETER_CNT) {
            // Too many ids for one statement: fetched in chunks, each through this function again.
            recursiveFetchLongSparseArray(rows, false) { FontDaoLambda(this, 1).invoke(it) }
            return
        }
        val sql = newStringBuilder()
        sql.append("SELECT `id`,`downloaded` FROM `DownloadedFont` WHERE `id` IN (")
        val inputSize = rows.size()
        appendPlaceholders(sql, inputSize)
        sql.append(")")
        val statement = RoomSQLiteQuery.acquire(sql.toString(), inputSize)
        for (i in 0 until rows.size()) {
            statement.bindLong(i + 1, rows.keyAt(i))
        }
        val cursor = query(database, statement, false, null)
        try {
            val itemKeyIndex = getColumnIndex(cursor, "id")
            if (itemKeyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getLong(itemKeyIndex)
                if (rows.containsKey(key)) {
                    rows.put(key, CachedFont(cursor.getInt(0), cursor.getInt(1) != 0))
                }
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** Fills [map] (font id to its StarredFont row) for the ids it holds. */
    fun fetchFontQueries(map: LongSparseArray<*>) {
        @Suppress("UNCHECKED_CAST")
        val rows = map as LongSparseArray<FontQuery?>
        if (rows.isEmpty()) {
            return
        }
        if (rows.size() > MAX_BIND_PARAMETER_CNT) {
            recursiveFetchLongSparseArray(rows, false) { FontDaoLambda(this, 0).invoke(it) }
            return
        }
        val sql = newStringBuilder()
        sql.append("SELECT `id` FROM `StarredFont` WHERE `id` IN (")
        val inputSize = rows.size()
        appendPlaceholders(sql, inputSize)
        sql.append(")")
        val statement = RoomSQLiteQuery.acquire(sql.toString(), inputSize)
        for (i in 0 until rows.size()) {
            statement.bindLong(i + 1, rows.keyAt(i))
        }
        val cursor = query(database, statement, false, null)
        try {
            val itemKeyIndex = getColumnIndex(cursor, "id")
            if (itemKeyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getLong(itemKeyIndex)
                if (rows.containsKey(key)) {
                    rows.put(key, FontQuery(cursor.getInt(0)))
                }
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }

    private companion object {
        /** SQLite's limit of bound parameters in one statement, as Room uses it. */
        const val MAX_BIND_PARAMETER_CNT = 999
    }
}
