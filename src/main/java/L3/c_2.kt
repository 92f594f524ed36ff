package L3

import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.Closeable

/**
 * R8 form of androidx.sqlite's SupportSQLiteOpenHelper as the app's framework helper implements
 * it: I() is writableDatabase.
 */
interface c_2 : Closeable {
    /** writableDatabase. */
    fun I(): SupportSQLiteDatabase

    fun setWriteAheadLoggingEnabled(enabled: Boolean)
}
