package framework.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * The SQLiteOpenHelper behind FrameworkSQLiteOpenHelper: androidx.sqlite's framework helper built
 * for [name] (null: an in-memory database) with [callback], in the no-backup directory when asked.
 */
class OpenHelper(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    noBackupDirectory: Boolean,
    allowDataLoss: Boolean,
) {
    private val delegate: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name)
            .callback(callback)
            .noBackupDirectory(noBackupDirectory)
            .allowDataLossOnRecovery(allowDataLoss)
            .build(),
    )

    /** The writable or the readable database, opened (and created or migrated) on first use. */
    fun getDatabase(writable: Boolean): SupportSQLiteDatabase =
        if (writable) delegate.writableDatabase else delegate.readableDatabase

    fun close() = delegate.close()

    fun setWriteAheadLoggingEnabled(enabled: Boolean) = delegate.setWriteAheadLoggingEnabled(enabled)
}
