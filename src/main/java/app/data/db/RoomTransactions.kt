package app.data.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Runs Room work from coroutines. */
object RoomTransactions {
    /** Runs [callable] on [database]'s transaction executor inside a transaction and returns its result. */
    suspend fun <R> execute(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)
}
