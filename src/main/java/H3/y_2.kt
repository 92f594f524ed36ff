package H3

import androidx.room.RoomSQLiteQuery

/** RoomSQLiteQuery.acquire under its R8 name (argument count first). */
object y_2 {
    @JvmStatic
    fun h(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
