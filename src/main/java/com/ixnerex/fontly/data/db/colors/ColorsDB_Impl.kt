/*
 * Implements ColorsDB on Room. createOpenHelper builds a RoomOpenHelper whose delegate creates the
 * ColorEntity table and room_master_table with the identity hash, checks the stored table against
 * the expected columns, and drops the table on destructive migration. The invalidation tracker
 * watches ColorEntity. colorsDao builds a single ColorsDao lazily, and clearAllTables empties the
 * table in a transaction and then checkpoints and vacuums the file.
 */
package com.ixnerex.fontly.data.db.colors

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.sync.ColorsDao
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class ColorsDB_Impl : ColorsDB() {
    @Volatile
    private var _colorsDao: ColorsDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Change notifications cover the one colour table.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "ColorEntity")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version that RoomOpenHelper compares with the version stored in
        // the database file.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // This column set must match what onValidateSchema expects, or opening fails
                // validation; colorEnd is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ColorEntity` (`id` INTEGER NOT NULL, `color` INTEGER NOT NULL, `colorEnd` INTEGER, `textColor` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the schema hash, which RoomOpenHelper reads on open and compares
                // with IDENTITY_HASH or LEGACY_HASH.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `ColorEntity`")
                // The registered callbacks hear of the destructive migration only after the table
                // is gone.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set before the tracker is initialised, so the tracker works on this
                // open connection.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                androidx.room.util.dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = HashMap<String, TableInfo.Column>(4)
                // The fourth argument is the position in the primary key: 1 for id, and 0 for the
                // other columns, which are not part of the key.
                columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["color"] = TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["colorEnd"] = TableInfo.Column("colorEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["textColor"] = TableInfo.Column("textColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // The empty sets mean no foreign keys and no indices are expected on the table.
                val expected = TableInfo("ColorEntity", columns, HashSet(0), HashSet(0))
                val existing = TableInfo.read(db, "ColorEntity")
                if (expected != existing) {
                    // An invalid result makes RoomOpenHelper fail the open with this message,
                    // which shows both table descriptions.
                    return RoomOpenHelper.ValidationResult(false, "ColorEntity.\n Expected:\n$expected\n Found:\n$existing")
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }
        // The two false flags are useNoBackupDirectory and allowDataLossOnRecovery.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                config.context,
                config.name,
                RoomOpenHelper(config, delegate, IDENTITY_HASH, LEGACY_HASH),
                false,
                false,
            ),
        )
    }

    override fun clearAllTables() {
        // This throws when called on the main thread, unless main-thread queries were allowed.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `ColorEntity`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // These steps run after the transaction has ended, because VACUUM is not allowed
            // inside a transaction. When an outer transaction is still open, the inTransaction
            // check skips VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        // ColorsDao needs no type converters.
        map[ColorsDao::class.java] = Collections.emptyList()
        return map
    }

    override fun colorsDao(): ColorsDao {
        // The first check avoids the lock once the DAO exists. The second check inside
        // synchronized means two racing threads still create only one ColorsDao.
        return _colorsDao ?: synchronized(this) { _colorsDao ?: ColorsDao(this).also { _colorsDao = it } }
    }

    private companion object {
        /**
         * This hash is written into room_master_table and checked on every open, so it must change
         * whenever the schema changes.
         */
        const val IDENTITY_HASH = "b41c7e93a2d85f06c1e4a7b9d3f2c5e8"
        const val LEGACY_HASH = "5e8c2f3d9b7a4e1c60f58d2a39e7c14b"
    }
}
