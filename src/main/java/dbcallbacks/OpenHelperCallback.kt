/*
 * Implements Room's open-helper delegate for schema version 1, which has one category table.
 * createAllTables builds that table plus the master table and its identity row, and dropAllTables
 * removes only the category table. The create, open and drop events are passed on to the database
 * object. onValidateSchema rebuilds the expected table description by hand and compares it with
 * the one read from the file.
 */
package dbcallbacks

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixnerex.backgrounds.data.db.BackGroundsDB_Impl
import java.util.HashMap
import java.util.HashSet

/**
 * The backgrounds database's schema (version 1): creates, drops and checks its one table and
 * reports creation and opening to the database.
 */
class OpenHelperCallback(private val database: BackGroundsDB_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // All six columns are NOT NULL and id alone is the primary key; IF NOT EXISTS lets a rerun
        // on an existing file do nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundCategoryDbEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `images` TEXT NOT NULL, `premium` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE under a fixed id keeps exactly one identity row, so running creation
        // again overwrites it rather than adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '715a9215cc35e859a58606737438faf9')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `BackgroundCategoryDbEntity`")
        // Only the category table is dropped; the master table and its row stay.
        database.onTablesDropped(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onTablesCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Arguments are name, type, not-null, primary-key position, default and origin; only id
        // has a nonzero key position (1), matching PRIMARY KEY(`id`).
        val columns = HashMap<String, TableInfo.Column>(6)
        columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns["title"] = TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["imageUrl"] = TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["images"] = TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["premium"] = TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["position"] = TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The two empty sets mean the table is expected to have no foreign keys and no indices, so
        // an extra index in the file fails validation.
        val expected = TableInfo("BackgroundCategoryDbEntity", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "BackgroundCategoryDbEntity")
        // A difference in any column's type, nullability or key position, or any added or missing
        // column, fails; the message shows both descriptions for comparison.
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(false, "BackgroundCategoryDbEntity.\n Expected:\n$expected\n Found:\n$existing")
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
