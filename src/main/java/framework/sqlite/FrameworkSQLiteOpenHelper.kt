/*
 * Gives c_2 access to a lazily built OpenHelper. The helper is created on the first I() call,
 * which returns its writable database. The write-ahead-logging flag is stored so that a helper
 * built later starts with it, and it is forwarded at once if the helper already exists. close()
 * does nothing until the helper has been built.
 */
package framework.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper
import L3.c_2
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/** A [c_2] which delegates calls to an [SQLiteOpenHelper]. */
internal class FrameworkSQLiteOpenHelper(
    private val context: Context,
    private val name: String?,
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val noBackupDirectory: Boolean,
    private val allowDataLoss: Boolean
) : c_2 {
    private val lazyDelegate =
        lazy {
            OpenHelper(context, name, callback, noBackupDirectory, allowDataLoss).apply {
                // Copies the flag saved by setWriteAheadLoggingEnabled calls made before the
                // helper existed.
                setWriteAheadLoggingEnabled(this@FrameworkSQLiteOpenHelper.writeAheadLoggingEnabled)
            }
        }

    override fun I(): SupportSQLiteDatabase = lazyDelegate.value.getDatabase(true)

    private var writeAheadLoggingEnabled: Boolean = false

    override fun close() {
        // This check keeps close() from creating a helper only to close it.
        if (lazyDelegate.isInitialized()) {
            lazyDelegate.value.close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyDelegate.isInitialized()) {
            lazyDelegate.value.setWriteAheadLoggingEnabled(enabled)
        }
        // The flag is saved even when it is forwarded, so the stored value always matches the last
        // call.
        this.writeAheadLoggingEnabled = enabled
    }
}
