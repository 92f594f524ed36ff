/*
 * Gives Room's open helper the stickers content schema. createAllTables builds the sticker,
 * category and starred-category tables plus Room's master table holding the identity hash, and
 * dropAllTables removes the three content tables. onValidateSchema compares each table as found on
 * disk with the column set built by table. The lifecycle hooks forward creation, opening and
 * dropping to the database object so its own callbacks run.
 */
package data

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garlero.staticsticker.data.db.StickersContentDB_Impl
import java.util.HashMap
import java.util.HashSet

/**
 * The stickers content database's schema ([version] 4): creates, drops and checks its three
 * tables and reports creation and opening to the database.
 */
class OpenCallback(
    private val database: StickersContentDB_Impl,
    version: Int,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `StickerDbEntity` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `StickerCategoryDbEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `paid` INTEGER NOT NULL, `position` INTEGER NOT NULL, `previewUrl` TEXT NOT NULL, `backgroundUrl` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `StarredStickerCategory` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The single row Room keeps with the schema's identity hash, which it compares with the
        // expected hash when the database opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72ae46a23465e58d08bf72c1a98d86f3')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `StickerDbEntity`")
        db.execSQL("DROP TABLE IF EXISTS `StickerCategoryDbEntity`")
        db.execSQL("DROP TABLE IF EXISTS `StarredStickerCategory`")
        // Called after the drops so the database's drop callbacks see the tables already gone.
        database.onTablesDropped(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onTablesCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text-search sync triggers before a migration; none of the tables here is a
        // full-text table.
        androidx.room.util.dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val checks = listOf(
            table("StickerDbEntity", "id" to "INTEGER", "categoryId" to "INTEGER", "imageUrl" to "TEXT", "thumbnailImageUrl" to "TEXT", "updatedAt" to "INTEGER", "position" to "INTEGER"),
            table("StickerCategoryDbEntity", "id" to "INTEGER", "title" to "TEXT", "imageUrl" to "TEXT", "thumbnailImageUrl" to "TEXT", "paid" to "INTEGER", "position" to "INTEGER", "previewUrl" to "TEXT", "backgroundUrl" to "TEXT", "updatedAt" to "INTEGER", "createdAt" to "INTEGER"),
            table("StarredStickerCategory", "id" to "INTEGER"),
        )
        // Stops at the first mismatch, so later tables are not checked once one fails.
        for (expected in checks) {
            val existing = TableInfo.read(db, expected.name)
            // An extra, missing or differently typed column on disk makes the two descriptions
            // unequal.
            if (expected != existing) {
                // The message carries both descriptions, expected first and then found.
                return RoomOpenHelper.ValidationResult(false, "${expected.name}.\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /** A table whose columns are all NOT NULL, the first one being the primary key. */
    private fun table(name: String, vararg columns: Pair<String, String>): TableInfo {
        val map = HashMap<String, TableInfo.Column>(columns.size)
        // For StickerDbEntity, id gets primary-key position 1 and the other five columns get 0;
        // every column is marked not null, with no default value.
        columns.forEachIndexed { i, (column, type) ->
            map[column] = TableInfo.Column(column, type, true, if (i == 0) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        // No foreign keys or indices are expected for any table.
        return TableInfo(name, map, HashSet(0), HashSet(0))
    }
}
