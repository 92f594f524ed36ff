package framework.sqlite

import L3.d_2
import android.database.sqlite.SQLiteStatement

/** Delegates all calls to an implementation of [SQLiteStatement]. */
internal class FrameworkSQLiteStatement(
    private val delegate: SQLiteStatement
) : FrameworkSQLiteProgram(delegate), d_2 {
    /**
     * These execute methods exist only on SQLiteStatement, so they are not part of the base
     * program wrapper.
     */
    fun executeUpdateDelete() = delegate.executeUpdateDelete()
    fun executeInsert() = delegate.executeInsert()
}
