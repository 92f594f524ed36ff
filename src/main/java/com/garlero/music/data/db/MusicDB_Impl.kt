/*
 * Room database implementation behind MusicDB. RoomOpenHelper checks the stored schema hash and
 * hands table creation and migration to a SchemaFactory. That schema calls back into
 * onTablesCreated, onTablesDropped and onOpened, which forward to the registered callbacks. Only
 * onOpened stores the open database and starts the invalidation tracker, so change notifications
 * only begin after it has run. The same instance clears all four tables on request and creates one
 * shared MusicDao on first access.
 */
package com.garlero.music.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.music.data.MusicDao
import project.SchemaFactory
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class MusicDB_Impl : MusicDB() {
    @Volatile
    private var _musicDao: MusicDao? = null
    /**
     * Observers are notified when any of the four named tables change; the two empty maps mean
     * there are no shadow tables or views to map.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        var hashMap = HashMap<String, String>(0)
        var hashMap2 = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            hashMap, hashMap2, "Song", "CustomSong", "SongGenre", "CachedSong"
        )
    }

    /**
     * RoomOpenHelper compares the identity hash stored in the database file against the two given
     * hashes before opening it with SchemaFactory.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                config.context,
                config.name,
                // хэши схемы: текущий и устаревший
                RoomOpenHelper(
                    config,
                    SchemaFactory(this),
                    "05f8ce1150738d0ce3d7b9a1374745de",
                    "f1013144d655d54bdee56a3177121260"
                ), false, false
            )
        )
    }

    /**
     * All four DELETEs run in one transaction, so either every table is emptied or none is; the
     * assert throws if this is called on the main thread.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `Song`")
            db.execSQL("DELETE FROM `CustomSong`")
            db.execSQL("DELETE FROM `SongGenre`")
            db.execSQL("DELETE FROM `CachedSong`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, the checkpoint writes the WAL back into the main file.
            // VACUUM runs only when no outer transaction is still open, because SQLite rejects
            // VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /** Called by the schema (SchemaFactory) once the tables have been created. */
    internal fun onTablesCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Called by the schema when a destructive migration has dropped the tables. */
    internal fun onTablesDropped(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    /** Called by the schema when the database is open: starts change tracking. */
    internal fun onOpened(db: SupportSQLiteDatabase) {
        // mDatabase is set before the tracker and callbacks run, so both already see the open
        // database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    override fun getAutoMigrations(linkedHashMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * MusicDao is registered with an empty list, so it requires no type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        var hashMap = HashMap<Class<*>, List<Class<*>>>()
        hashMap[MusicDao::class.java] = Collections.emptyList()
        return hashMap
    }

    override val musicDao: MusicDao
        get() {
            // Double-checked locking: the volatile field is read without a lock, then checked
            // again under the lock. This way concurrent first calls create only one MusicDao per
            // database.
            return if (_musicDao != null) _musicDao!! else synchronized(this) { if (_musicDao == null) _musicDao = MusicDao(this); _musicDao!! }
        }

}
