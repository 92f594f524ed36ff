/*
 * The Room database implementation behind ContentDB. It builds the open helper that creates,
 * validates and drops three font tables at schema version 1. It registers those tables with the
 * invalidation tracker and lazily hands out one shared ContentDbHolder. On open, RoomOpenHelper
 * creates the tables for a new file, checks the stored identity hash and runs onValidateSchema.
 * onOpen then records the database and starts change tracking. clearAllTables empties every table
 * in one transaction, then compacts the file.
 */
package com.ixnerex.fontly.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.ContentDbHolder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Holds at most one ContentDbHolder, which every caller of fontsDao shares.
 */
class ContentDB_Impl : ContentDB() {
    /**
     * Volatile so a thread taking the unlocked fast path in fontsDao sees a fully built DAO.
     */
    @Volatile
    private var _contentDbHolder: ContentDbHolder? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Change notifications cover the three font tables; there are no shadow tables or views.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "FontDbEntity", "DownloadedFont", "StarredFont")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares version 1 with the version stored in the file to decide whether
        // migrations must run.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Every column is NOT NULL and id is the only primary key. onValidateSchema
                // expects exactly these columns and types, so a change here must be matched there,
                // or opening the file fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FontDbEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `backgroundUrl` TEXT NOT NULL, `miniImageUrl` TEXT NOT NULL, `storyImageUrl` TEXT NOT NULL, `storyBackgroundImageUrl` TEXT NOT NULL, `position` INTEGER NOT NULL, `fontType` TEXT NOT NULL, `premium` INTEGER NOT NULL, `hasColors` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // DownloadedFont and StarredFont reuse FontDbEntity's id but declare no foreign
                // key. Deleting a font row therefore leaves its downloaded and starred rows in
                // place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedFont` (`id` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `StarredFont` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 stores the identity hash that RoomOpenHelper reads back on later opens.
                // INSERT OR REPLACE keeps it to one row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `FontDbEntity`")
                db.execSQL("DROP TABLE IF EXISTS `DownloadedFont`")
                db.execSQL("DROP TABLE IF EXISTS `StarredFont`")
                // Callbacks hear of the destructive migration only after all three tables are
                // dropped.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database is recorded and change tracking started before user onOpen
                // callbacks run, so those callbacks see a tracked database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Room's FTS sync triggers are dropped before migrations run; this schema declares
                // no FTS tables.
                androidx.room.util.dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Fourteen expected columns, mirroring the CREATE TABLE above. All are notNull
                // with no default value; id has primaryKeyPosition 1 and the rest have 0.
                val fontColumns = HashMap<String, TableInfo.Column>(14)
                fontColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                for (name in listOf("title", "imageUrl", "fileUrl", "backgroundUrl", "miniImageUrl", "storyImageUrl", "storyBackgroundImageUrl")) {
                    fontColumns[name] = TableInfo.Column(name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                fontColumns["position"] = TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                fontColumns["fontType"] = TableInfo.Column("fontType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                for (name in listOf("premium", "hasColors", "updatedAt", "createdAt")) {
                    fontColumns[name] = TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                // Tables are checked in order and the first mismatch is returned at once. A
                // mismatch in FontDbEntity therefore hides any problem in the other two tables.
                val fontResult = check(db, TableInfo("FontDbEntity", fontColumns, HashSet(0), HashSet(0)))
                if (!fontResult.isValid) {
                    return fontResult
                }

                val downloadedColumns = HashMap<String, TableInfo.Column>(2)
                downloadedColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                downloadedColumns["downloaded"] = TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val downloadedResult = check(db, TableInfo("DownloadedFont", downloadedColumns, HashSet(0), HashSet(0)))
                if (!downloadedResult.isValid) {
                    return downloadedResult
                }

                val starredColumns = HashMap<String, TableInfo.Column>(1)
                starredColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                return check(db, TableInfo("StarredFont", starredColumns, HashSet(0), HashSet(0)))
            }

            /** Compares the table as the file has it with [expected]. */
            private fun check(db: SupportSQLiteDatabase, expected: TableInfo): RoomOpenHelper.ValidationResult {
                val existing = TableInfo.read(db, expected.name)
                // The message names the table and prints both the expected and the found layout,
                // for example "StarredFont.\n Expected:...". Room reports it when validation
                // fails.
                if (expected != existing) {
                    return RoomOpenHelper.ValidationResult(false, "${expected.name}.\n Expected:\n$expected\n Found:\n$existing")
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }
        // On open, RoomOpenHelper compares the stored identity hash with these; a mismatch counts
        // as a schema change.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(RoomOpenHelper(config, delegate, IDENTITY_HASH, LEGACY_HASH))
                .build()
        )
    }

    override fun clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // The three deletes commit together or not at all.
            super.beginTransaction()
            db.execSQL("DELETE FROM `FontDbEntity`")
            db.execSQL("DELETE FROM `DownloadedFont`")
            db.execSQL("DELETE FROM `StarredFont`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Once the transaction has ended, a full WAL checkpoint writes the deletions into the
            // main file. VACUUM is skipped while an outer transaction is still open, since SQLite
            // refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        // No auto-migrations are declared, so none run on a version change.
        return ArrayList()
    }

    /**
     * No auto-migration specs are required.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Maps each DAO class to the type converters it needs.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // The fonts DAO needs no type converters.
        typeConvertersMap[ContentDbHolder::class.java] = Collections.emptyList()
        return typeConvertersMap
    }

    /**
     * Double-checked locking: the field is read once without the lock, and rechecked inside it so
     * two threads never create separate DAOs.
     */
    override fun fontsDao(): ContentDbHolder {
        val dao = _contentDbHolder
        if (dao != null) {
            return dao
        }
        synchronized(this) {
            if (_contentDbHolder == null) {
                _contentDbHolder = ContentDbHolder(this)
            }
            return _contentDbHolder!!
        }
    }

    private companion object {
        /**
         * IDENTITY_HASH is written into room_master_table on create. On open, RoomOpenHelper also
         * accepts LEGACY_HASH as a stored value, so a file carrying either hash opens without a
         * schema-change error.
         */
        const val IDENTITY_HASH = "4e13c7e8f254a830d2da901d05dab27b"
        const val LEGACY_HASH = "a7adaf0c103e55e1ef0025b9c37fdba9"
    }
}
