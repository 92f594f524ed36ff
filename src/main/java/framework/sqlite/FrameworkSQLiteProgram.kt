/*
 * Passes each c_2 binding call to the wrapped SQLiteProgram.
 */
package framework.sqlite

import L3.d_2
import android.database.sqlite.SQLiteProgram

/** Delegates all calls to an implementation of [SQLiteProgram]. */
internal open class FrameworkSQLiteProgram(
    private val delegate: SQLiteProgram
) : d_2 {
    override fun r(index: Int) = delegate.bindNull(index)
    override fun B(index: Int, value: Long) = delegate.bindLong(index, value)
    /**
     * o and L take the value before the index, and the order is swapped back when the call is
     * forwarded.
     */
    override fun o(value: Double, index: Int) = delegate.bindDouble(index, value)
    override fun k(index: Int, value: String) = delegate.bindString(index, value)
    override fun L(value: ByteArray, index: Int) = delegate.bindBlob(index, value)
    override fun close() = delegate.close()
}
