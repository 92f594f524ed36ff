package H3

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** Room's coroutine helpers (CoroutinesRoom), kept by R8 as statics of one class. */
object g_2 {

    /** Runs [callable] on the database's transaction executor inside a transaction. */
    @JvmStatic
    suspend fun <R> c(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    /** A flow that runs [callable] again whenever one of [tableNames] changes. */
    @JvmStatic
    fun <R> a(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)
}
