/*
 * Implements the Room database for the three sticker tables. The invalidation tracker watches
 * StickerDbEntity, StickerCategoryDbEntity and StarredStickerCategory. The open helper wraps
 * OpenCallback in a RoomOpenHelper, and that callback reports back through onTablesCreated,
 * onTablesDropped and onOpened. getStickerDao returns one StickerDatabase, built on first use.
 */
package com.garlero.staticsticker.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.sticker.query.StickerDatabase
import data.OpenCallback

class StickersContentDB_Impl : StickersContentDB() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
   * StickerDatabase.
   */
  private val _stickerDao: Lazy<StickerDatabase> = lazy {
    StickerDatabase(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // These names must match the tables cleared in clearAllTables. A table missing here would not
    // notify observers of its changes.
    return InvalidationTracker(this, shadowTablesMap, viewTables,
        "StickerDbEntity", "StickerCategoryDbEntity", "StarredStickerCategory")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, OpenCallback(this, 4),
        "72ae46a23465e58d08bf72c1a98d86f3", "a01c6ec97b99677e076771e794eeaacf")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

  override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()

  override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = mutableMapOf<Class<*>, List<Class<*>>>()
    // StickerDatabase is listed with no converters, so none has to be supplied to the builder.
    _typeConvertersMap.put(StickerDatabase::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getStickerDao(): StickerDatabase = _stickerDao.value

  override fun clearAllTables() {
    super.assertNotMainThread()
    val db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      db.execSQL("DELETE FROM `StickerDbEntity`")
      db.execSQL("DELETE FROM `StickerCategoryDbEntity`")
      db.execSQL("DELETE FROM `StarredStickerCategory`")
      super.setTransactionSuccessful()
    } finally {
      // Ending the transaction in finally rolls back all three deletes if any one fails.
      super.endTransaction()
      // A full WAL checkpoint moves logged pages into the main file before VACUUM, and the cursor
      // is closed at once.
      db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      if (!db.inTransaction()) db.execSQL("VACUUM")
    }
  }

  /** Called by the schema (OpenCallback) once the tables have been created. */
  internal fun onTablesCreated(db: SupportSQLiteDatabase) {
    mCallbacks?.forEach { it.onCreate(db) }
  }

  /** Called by the schema when a destructive migration has dropped the tables. */
  internal fun onTablesDropped(db: SupportSQLiteDatabase) {
    mCallbacks?.forEach { it.onDestructiveMigration(db) }
  }

  /** Called by the schema when the database is open: starts change tracking. */
  internal fun onOpened(db: SupportSQLiteDatabase) {
    // The database is stored before tracking starts and the callbacks run, so both see it open.
    mDatabase = db
    internalInitInvalidationTracker(db)
    mCallbacks?.forEach { it.onOpen(db) }
  }
}
