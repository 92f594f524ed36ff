package app.sticker.query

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
import app.data.dao.EntityStatementAdapter
import kotlinx.coroutines.flow.Flow
import stickerdata.StickerCategoryRow
import stickerdata.StickerItem
import stickerdata.StickerRelation
import stickerdata.StickerWithRelation

/**
 * Room DAO implementation of the stickers content database (StickersContentDB): the sticker
 * categories (StickerCategoryDbEntity), their stickers (StickerDbEntity) and the categories the
 * user starred (StarredStickerCategory). The adapters and [roomDatabase] are read directly by the
 * callables beside this class.
 */
class StickerDatabase(
    @JvmField val roomDatabase: RoomDatabase,
) {
    /** Inserts or replaces StickerCategoryDbEntity rows. */
    @JvmField
    val musicDao: EntityInsertionAdapter<StickerItem> = object : EntityInsertionAdapter<StickerItem>(roomDatabase) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `StickerCategoryDbEntity` (`id`,`title`,`imageUrl`,`thumbnailImageUrl`,`paid`,`position`,`previewUrl`,`backgroundUrl`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: StickerItem) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.title)
            statement.bindString(3, entity.imageUrl)
            statement.bindString(4, entity.thumbnailImageUrl)
            statement.bindLong(5, if (entity.paid) 1L else 0L)
            statement.bindLong(6, entity.position.toLong())
            statement.bindString(7, entity.previewUrl)
            statement.bindString(8, entity.backgroundUrl)
            statement.bindLong(9, entity.updatedAt)
            statement.bindLong(10, entity.createdAt)
        }
    }

    /** Inserts or replaces StickerDbEntity rows. */
    @JvmField
    val backupMusicDao: EntityInsertionAdapter<StickerCategoryRow> = object : EntityInsertionAdapter<StickerCategoryRow>(roomDatabase) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `StickerDbEntity` (`id`,`categoryId`,`imageUrl`,`thumbnailImageUrl`,`updatedAt`,`position`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: StickerCategoryRow) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.categoryId.toLong())
            statement.bindString(3, entity.imageUrl)
            statement.bindString(4, entity.thumbnailImageUrl)
            statement.bindLong(5, entity.updatedAt)
            statement.bindLong(6, entity.position.toLong())
        }
    }

    /** Inserts or replaces StarredStickerCategory rows. */
    @JvmField
    val itemMusicDao: EntityInsertionAdapter<StickerRelation> = object : EntityInsertionAdapter<StickerRelation>(roomDatabase) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `StarredStickerCategory` (`id`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, entity: StickerRelation) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    /** Deletes StarredStickerCategory rows by id. */
    @JvmField
    val itemStatementAdapter: EntityDeletionOrUpdateAdapter<Any> = EntityStatementAdapter(roomDatabase, 3)

    /** Inserts or replaces the sticker categories in one transaction. */
    suspend fun upsertCategories(categories: List<StickerItem>) {
        CoroutinesRoom.execute(roomDatabase, true, StickerInsertCallable(this, ArrayList(categories), 0))
    }

    /** Inserts or replaces the stickers in one transaction. */
    suspend fun upsertStickers(stickers: List<StickerCategoryRow>) {
        CoroutinesRoom.execute(roomDatabase, true, StickerInsertCallable(this, ArrayList(stickers), 1))
    }

    /** Stars the category [relation] names. */
    suspend fun insertStarredCategory(relation: StickerRelation) {
        CoroutinesRoom.execute(roomDatabase, true, StickerWriteCallable(this, relation, 0))
    }

    /** Removes the star of the category [relation] names. */
    suspend fun deleteStarredCategory(relation: StickerRelation) {
        CoroutinesRoom.execute(roomDatabase, true, StickerWriteCallable(this, relation, 1))
    }

    /** Drops the stars of categories that are no longer stored. */
    suspend fun clearStarredCategories() {
        CoroutinesRoom.execute(roomDatabase, true, java.util.concurrent.Callable {
            val statement = roomDatabase.compileStatement(
                "DELETE FROM StarredStickerCategory WHERE id NOT IN (SELECT id FROM StickerCategoryDbEntity)"
            )
            roomDatabase.beginTransaction()
            try {
                statement.executeUpdateDelete()
                roomDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
                statement.close()
            }
        })
    }

    /** The sticker [id]; emits again whenever the stickers change, null while it is not stored. */
    @Suppress("UNCHECKED_CAST")
    fun getSticker(id: Int): Flow<StickerCategoryRow?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM StickerDbEntity WHERE id = ?", 1)
        statement.bindLong(1, id.toLong())
        return CoroutinesRoom.createFlow(
            roomDatabase,
            false,
            arrayOf("StickerDbEntity"),
            StickerQueryCallable(this, statement, 0)
        ) as Flow<StickerCategoryRow?>
    }

    /** Every sticker category with its star row; emits again whenever either table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getStickerCategories(): Flow<List<StickerWithRelation>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM StickerCategoryDbEntity", 0)
        return CoroutinesRoom.createFlow(
            roomDatabase,
            true,
            arrayOf("StarredStickerCategory", "StickerCategoryDbEntity"),
            StickerQueryCallable(this, statement, 1)
        ) as Flow<List<StickerWithRelation>>
    }

    /** The stored sticker categories, read once. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCategories(): List<StickerItem> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM StickerCategoryDbEntity", 0)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(roomDatabase, false, signal, StickerQueryCallable(this, statement, 2)) as List<StickerItem>
    }

    /** The stored stickers of the category [categoryId], read once. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getStickersByCategory(categoryId: Int): List<StickerCategoryRow> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM StickerDbEntity WHERE categoryId = ?", 1)
        statement.bindLong(1, categoryId.toLong())
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(roomDatabase, false, signal, StickerQueryCallable(this, statement, 3)) as List<StickerCategoryRow>
    }

    /** The stickers of the category [categoryId]; emits again whenever the stickers change. */
    @Suppress("UNCHECKED_CAST")
    fun observeStickersByCategory(categoryId: Int): Flow<List<StickerCategoryRow>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM StickerDbEntity WHERE categoryId = ?", 1)
        statement.bindLong(1, categoryId.toLong())
        return CoroutinesRoom.createFlow(
            roomDatabase,
            false,
            arrayOf("StickerDbEntity"),
            StickerQueryCallable(this, statement, 4)
        ) as Flow<List<StickerCategoryRow>>
    }

    /** Fills [map] (category id to its StarredStickerCategory row) for the ids it holds. */
    fun loadRelations(map: LongSparseArray<*>) {
        @Suppress("UNCHECKED_CAST")
        val rows = map as LongSparseArray<StickerRelation?>
        if (rows.isEmpty()) {
            return
        }
        if (rows.size() > MAX_BIND_PARAMETER_CNT) {
            // Too many ids for one statement: fetched in chunks, each through this function again.
            recursiveFetchLongSparseArray(rows, false) { loadRelations(it) }
            return
        }
        val sql = newStringBuilder()
        sql.append("SELECT `id` FROM `StarredStickerCategory` WHERE `id` IN (")
        val inputSize = rows.size()
        appendPlaceholders(sql, inputSize)
        sql.append(")")
        val statement = RoomSQLiteQuery.acquire(sql.toString(), inputSize)
        for (i in 0 until rows.size()) {
            statement.bindLong(i + 1, rows.keyAt(i))
        }
        val cursor = query(roomDatabase, statement, false, null)
        try {
            val itemKeyIndex = getColumnIndex(cursor, "id")
            if (itemKeyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getLong(itemKeyIndex)
                if (rows.containsKey(key)) {
                    rows.put(key, StickerRelation(cursor.getInt(0)))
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
