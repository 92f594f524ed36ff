/*
 * Owns the SQLite store of trigger uris. Initialize builds the open helper and counts itself as an
 * initialized component, startAll marks it running, and canUseDatabase is true only once both have
 * run. The database file itself opens lazily, on prepare or the first writableDatabase call.
 */
package core

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The analytics service's local store: the "measurement.db" database with its trigger uris. */
class AppMeasurementService(private val service: MeasurementService) {
    private var helper: SQLiteOpenHelper? = null
    private var running = false

    fun initialize() {
        helper = object : SQLiteOpenHelper(service.context, "measurement.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        service.componentInitialized()
    }

    fun startAll() {
        running = true
    }

    fun checkReady() {
        check(helper != null) { "Store not initialized" }
    }

    /** Opens the database once, so later calls find it ready. */
    fun prepare() {
        helper?.writableDatabase
    }

    /**
     * False before initialize or startAll, so TriggerUri.register and the uploader's cleanup skip
     * their work instead of touching the helper.
     */
    fun canUseDatabase(): Boolean = running && helper != null

    /**
     * Throws if initialize has not run, so callers check canUseDatabase first.
     */
    fun writableDatabase(): SQLiteDatabase = helper!!.writableDatabase

    fun logger(): MeasurementService.Logger = service.logger()
}
