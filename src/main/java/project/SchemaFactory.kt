/*
 * Implements Room's open-helper delegate for the music database at schema version 1. Room calls
 * createAllTables for a new file, dropAllTables on destructive rebuilds, and onValidateSchema
 * after opening or migrating to compare the four tables with what is on disk. The create, open and
 * drop hooks forward to the generated database so that it can run its own callbacks and reset its
 * state.
 */
package project

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garlero.music.data.db.MusicDB_Impl
import java.util.HashMap
import java.util.HashSet

/**
 * The music database's schema (version 1): creates, drops and checks its four tables and reports
 * creation and opening to the database.
 */
class SchemaFactory(private val database: MusicDB_Impl) : RoomOpenHelper.Delegate(1) {

    /**
     * IF NOT EXISTS makes rerunning the statements on a partly created file harmless.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Song` (`id` TEXT NOT NULL, `artist` TEXT NOT NULL, `fragmentUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `urlM4A` TEXT NOT NULL, `length` REAL NOT NULL, `title` TEXT NOT NULL, `genreId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomSong` (`id` TEXT NOT NULL, `artist` TEXT NOT NULL, `urlM4A` TEXT NOT NULL, `length` REAL NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `SongGenre` (`id` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `photoOriginalUrl` TEXT NOT NULL, `photoThumbUrl` TEXT NOT NULL, `position` INTEGER NOT NULL, `titile` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CachedSong` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The master table row stores the schema identity hash that Room checks when opening the
        // database.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05f8ce1150738d0ce3d7b9a1374745de')")
    }

    /**
     * Drops only the four data tables; room_master_table is kept.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Song`")
        db.execSQL("DROP TABLE IF EXISTS `CustomSong`")
        db.execSQL("DROP TABLE IF EXISTS `SongGenre`")
        db.execSQL("DROP TABLE IF EXISTS `CachedSong`")
        // Runs after the drops so that the database sees the tables already gone.
        database.onTablesDropped(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onTablesCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    /**
     * Removes full-text-search sync triggers before a migration changes tables; after the
     * migration nothing is rebuilt.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /**
     * Builds the expected shape of each table, reads the actual one with TableInfo.read, and stops
     * at the first mismatch with a message giving both shapes; success only if all four match.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val checks = listOf(
            table("Song", "id" to "TEXT", "artist" to "TEXT", "fragmentUrl" to "TEXT", "url" to "TEXT", "urlM4A" to "TEXT", "length" to "REAL", "title" to "TEXT", "genreId" to "TEXT"),
            table("CustomSong", "id" to "TEXT", "artist" to "TEXT", "urlM4A" to "TEXT", "length" to "REAL", "title" to "TEXT"),
            table("SongGenre", "id" to "TEXT", "iconUrl" to "TEXT", "photoOriginalUrl" to "TEXT", "photoThumbUrl" to "TEXT", "position" to "INTEGER", "titile" to "TEXT"),
            table("CachedSong", "id" to "TEXT"),
        )
        for (expected in checks) {
            val existing = TableInfo.read(db, expected.name)
            if (expected != existing) {
                return RoomOpenHelper.ValidationResult(false, "${expected.name}.\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /** A table whose columns are all NOT NULL, the first one being the primary key. */
    private fun table(name: String, vararg columns: Pair<String, String>): TableInfo {
        // For example, table("CachedSong", "id" to "TEXT") yields one column, id TEXT NOT NULL,
        // primary key position 1, with no foreign keys and no indices.
        val map = HashMap<String, TableInfo.Column>(columns.size)
        columns.forEachIndexed { i, (column, type) ->
            map[column] = TableInfo.Column(column, type, true, if (i == 0) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        return TableInfo(name, map, HashSet(0), HashSet(0))
    }
}
