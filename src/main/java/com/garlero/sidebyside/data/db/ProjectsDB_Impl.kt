/*
 * Implements the projects database on Room with one table, DbProject, at schema version 1. Room's
 * open helper drives the delegate below. createAllTables builds a new file, onValidateSchema
 * checks a created or migrated file against the expected columns, and onOpen runs on every open.
 * Separately, the identity hash stored in the file is compared with IDENTITY_HASH. The
 * invalidation tracker reports changes to DbProject, clearAllTables empties it, and projectsDao
 * hands out one DAO per database instance. That DAO needs the two converters listed in
 * getRequiredTypeConverters.
 */
package com.garlero.sidebyside.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import editor.EditorTypeConverter
import project.data.ProjectsDaoImpl
import projects.ProjectsTypeConverter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ProjectsDB_Impl : ProjectsDB() {
    @Volatile
    private var _projectsDao: ProjectsDaoImpl? = null

    /**
     * Both maps are empty because the schema declares no FTS shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Change notifications cover the one project table.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "DbProject")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 is the schema version. A file at another version goes through RoomOpenHelper's
        // upgrade path: the builder's migrations, or dropAllTables then createAllTables when
        // destructive migration is allowed.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Any change here must be mirrored in onValidateSchema's columns and in
                // IDENTITY_HASH, or validation or the hash check fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbProject` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `stageCollage` TEXT, `stageElements` TEXT, `audioConfig` TEXT NOT NULL, `thumbPath` TEXT, `modifyTimeStamp` INTEGER, `aspectRatio` TEXT, `editorLayoutStyleID` INTEGER NOT NULL, `lineWidth` REAL NOT NULL, `songId` TEXT, `backGroundImgUrl` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 of room_master_table holds the identity hash that RoomOpenHelper reads
                // back and compares on every later open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Runs only on destructive migration. Registered callbacks hear of it after the table
            // is gone.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `DbProject`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            // Runs once, when the file is first created, after createAllTables.
            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // The connection is stored and the invalidation tracker started before the user
            // callbacks run, so those callbacks can already query and be observed.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Removes Room's FTS sync triggers before any migration runs.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                androidx.room.util.dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            // Column arguments are name, SQL type, not-null, position in the primary key (only id
            // has 1), default and origin. For example, if a migrated file lacked backGroundImgUrl,
            // TableInfo.read would give 11 columns and the comparison would fail. The result then
            // carries both descriptions and RoomOpenHelper raises an IllegalStateException.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = HashMap<String, TableInfo.Column>(12)
                columns["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["stageCollage"] = TableInfo.Column("stageCollage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["stageElements"] = TableInfo.Column("stageElements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["audioConfig"] = TableInfo.Column("audioConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["thumbPath"] = TableInfo.Column("thumbPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["modifyTimeStamp"] = TableInfo.Column("modifyTimeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["aspectRatio"] = TableInfo.Column("aspectRatio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["editorLayoutStyleID"] = TableInfo.Column("editorLayoutStyleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["lineWidth"] = TableInfo.Column("lineWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["songId"] = TableInfo.Column("songId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["backGroundImgUrl"] = TableInfo.Column("backGroundImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // No foreign keys and no indices are expected on DbProject.
                val expected = TableInfo("DbProject", columns, HashSet(0), HashSet(0))
                val existing = TableInfo.read(db, "DbProject")
                if (expected != existing) {
                    return RoomOpenHelper.ValidationResult(false, "DbProject(project.data.DbProject).\n Expected:\n$expected\n Found:\n$existing")
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }
        // On open, RoomOpenHelper compares the stored identity hash with this one. A mismatch
        // means the schema differs from what this build expects.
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

    /**
     * assertNotMainThread throws on the main thread. The delete runs in a transaction that finally
     * always ends, even when the delete throws.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `DbProject`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A FULL checkpoint copies the write-ahead log into the main file, and the cursor is
            // closed right away. VACUUM then shrinks the file; it runs only outside a transaction
            // because SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * Room adds these to the builder's migrations; none exist.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are declared, so this list is empty.
        return ArrayList()
    }

    /**
     * With no auto-migrations, no spec classes have to be supplied.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * If the builder was not given an instance of either listed converter, Room throws an
     * IllegalArgumentException while initialising the database.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        // The DAO reads and writes the stage, audio and ratio columns through these two converters,
        // which the graph hands to the builder.
        map[ProjectsDaoImpl::class.java] = listOf(EditorTypeConverter::class.java, ProjectsTypeConverter::class.java)
        return map
    }

    /**
     * Each DAO is built on this database instance, so all its queries share this open helper and
     * invalidation tracker.
     */
    override fun projectsDao(): ProjectsDaoImpl {
        // Double-checked locking: the @Volatile field lets reads skip the lock once it is set.
        return _projectsDao ?: synchronized(this) { _projectsDao ?: ProjectsDaoImpl(this).also { _projectsDao = it } }
    }

    /**
     * createAllTables writes IDENTITY_HASH into room_master_table. On open, RoomOpenHelper accepts
     * a stored hash equal to either IDENTITY_HASH or LEGACY_HASH and otherwise throws, refusing to
     * use the file.
     */
    private companion object {
        const val IDENTITY_HASH = "3f9a7c1e5b2d4a6f8e0c1b3d5f7a9c2e"
        const val LEGACY_HASH = "7e2c4a6b8d0f1e3a5c7b9d1f3e5a7c9b"
    }
}
