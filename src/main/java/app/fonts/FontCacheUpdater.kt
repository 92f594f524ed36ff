package app.fonts

import app.data.dao.ColorsWriteCallable
import app.data.db.RoomTransactions
import app.font.FontQuery
import com.ixnerex.fontly.FontsVM
import com.ixnerex.fontly.data.db.ContentDB_Impl

/**
 * Writes the visibility of the font with [fontId] to the content database.
 */
internal class FontCacheUpdater(
    private val visible: Boolean,
    private val fontsVm: FontsVM,
    private val fontId: Int
) {
    /**
     * Suspends until the transaction finishes.
     */
    suspend fun run() {
        val repo = fontsVm.contentRepo
        val query = FontQuery(fontId)
        val dao = repo.dao
        // The last argument selects the write: 1 when visible, 0 otherwise.
        val callable = ColorsWriteCallable(dao, query, if (visible) 1 else 0)
        // The cast throws ClassCastException if the dao's database is not a ContentDB_Impl.
        RoomTransactions.execute(dao.database as ContentDB_Impl, callable)
    }
}
