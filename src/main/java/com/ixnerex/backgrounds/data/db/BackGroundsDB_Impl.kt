/*
 * Implements the Room database by hand. It builds the SQLite open helper, tracks changes to the
 * single BackgroundCategoryDbEntity table and hands out one shared BackgroundDao.
 * OpenHelperCallback drives the lifecycle through onTablesCreated, onTablesDropped and onOpened,
 * and each of these forwards to the registered callbacks. onOpened stores the database and starts
 * invalidation tracking before those callbacks run.
 */
package com.ixnerex.backgrounds.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import backgrounddb.BackgroundDao
import dbcallbacks.OpenHelperCallback
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class BackGroundsDB_Impl : BackGroundsDB() {

    @Volatile
    private var _backgroundDao: BackgroundDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Only this one table is observed; there are no shadow tables or views, hence the two
        // empty maps.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "BackgroundCategoryDbEntity")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two hash strings are the schema identity hashes that RoomOpenHelper compares with
        // the stored one on open, while OpenHelperCallback(this) does the create, drop and open
        // work.
        val openHelper = RoomOpenHelper(
            config,
            OpenHelperCallback(this),
            "715a9215cc35e859a58606737438faf9",
            "6634fabaf6ffdcf8a43676f808c71850"
        )
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openHelper)
            .build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `BackgroundCategoryDbEntity`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // The checkpoint first flushes the write-ahead log. VACUUM cannot run inside a
            // transaction, so it is skipped while an outer transaction is still open.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /** Called by the schema (OpenHelperCallback) once the tables have been created. */
    internal fun onTablesCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Called by the schema when a destructive migration has dropped the tables. */
    internal fun onTablesDropped(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    /** Called by the schema when the database is open: starts change tracking. */
    internal fun onOpened(db: SupportSQLiteDatabase) {
        // The database is stored before the tracker is initialised, so the tracker and the later
        // callbacks both work with the opened database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        typeConvertersMap[BackgroundDao::class.java] = Collections.emptyList()
        return typeConvertersMap
    }

    override fun backgroundDao(): BackgroundDao {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock ensures only one BackgroundDao is ever created.
        val dao = _backgroundDao
        if (dao != null) {
            return dao
        }
        synchronized(this) {
            if (_backgroundDao == null) {
                _backgroundDao = BackgroundDao(this)
            }
            return _backgroundDao!!
        }
    }
}
