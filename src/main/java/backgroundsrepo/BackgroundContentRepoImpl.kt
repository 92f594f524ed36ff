/*
 * Serves background categories from the Room table and starts a network refresh each time a
 * collector begins observing. The refresh runs detached in a private IO scope, so the stored rows
 * emit immediately. The fresh rows arrive through the DAO's table-change emission once they are
 * written.
 */
package backgroundsrepo

import android.util.Log
import app.backgrounds.entity.BackgroundCategoryDbEntity
import backgrounddb.BackgroundDao
import backgrounds.api.BackgroundsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Background categories: the stored rows, refreshed from the backgrounds server when first
 * observed.
 */
class BackgroundContentRepoImpl(val api: BackgroundsApi, val dao: BackgroundDao) {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope and the refreshes that
     * follow.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun observeCategories(): Flow<List<BackgroundCategoryDbEntity>> =
        dao.observeCategories().onStart { scope.launch { refresh() } }

    suspend fun refresh() {
        try {
            val response = api.getBackgrounds()
            // A null body leaves the stored rows untouched.
            val items = response.body() ?: return
            // Rows without an id are dropped; free == false marks a premium category.
            dao.insertAll(
                items.mapNotNull { item ->
                    val id = item.id ?: return@mapNotNull null
                    BackgroundCategoryDbEntity(
                        id = id,
                        title = item.title.orEmpty(),
                        imageUrl = item.imageUrl.orEmpty(),
                        images = item.imagesUrl.orEmpty(),
                        premium = item.free == false,
                        position = item.position ?: 0,
                    )
                },
            )
        } catch (e: Exception) {
            // Network, parsing and database failures are logged and swallowed, and observers keep
            // the old rows.
            Log.w("BackgroundContentRepo", "refresh failed", e)
        }
    }
}
