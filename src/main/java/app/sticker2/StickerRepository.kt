/*
 * Keeps sticker categories and stickers in a local database and refreshes them from the server
 * API. Reads come from dao flows. Each refresh method fetches from api, maps the response to
 * stored rows, upserts them and then calls recordTimestamp with a content key. The categories and
 * stickers flows start a background refresh in scope when collected, and launchRefresh only logs
 * its failures. getSticker reads the database first and falls back to a server lookup job, while
 * stars on categories are kept as separate StickerRelation rows.
 */
package app.sticker2

import com.garlero.staticsticker.data.api.dto.sticker.StickersItem
import content.ContentSource
import app.sticker.query.StickerDatabase
import entities.StickerDbEntity
import entities.StickerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import mappers.toLocalDateTime
import mappers.toStickerCategory
import mappers.toStickerDb
import mappers.toStickerEntity
import model.StickerCategory
import app.sticker.StickerEntity
import app.sticker.StickerCategoryEntity
import app.fonts.MappingCollector
import android.util.Log
import stickerdata.StickerRelation
import network.StickerApi

class StickerRepository(val api: StickerApi, val dao: StickerDatabase) : ContentSource(7) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the other background
     * refreshes.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mutex = Mutex()

    suspend fun getSticker(id: Int): StickerEntity? {
        val dbFlow = dao.getSticker(id)
        // first() takes only the current stored value, so later database updates are not seen
        // here.
        val dbResult = dbFlow.first()

        if (dbResult != null) {
            return dbResult.toStickerEntity()
        }

        // Runs only when no row is stored; the fallback lookup runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            getStickerFallback(id)
        }
    }

    suspend fun refreshCategories() {
        val resp = api.getStickerCategories()

        // A failed response returns before recordTimestamp, so the categories key is not updated.
        if (!resp.isSuccessful) {
            return
        }

        val body = resp.body()

        if (body != null) {
            // Missing fields get defaults: id 0, empty strings and position 0. Because free
            // defaults to true, free = null gives paid = false, and free = false gives paid =
            // true.
            val categories = body.map {
                StickerItem(
                    id = it.id ?: 0,
                    title = it.title ?: "",
                    imageUrl = it.imageUrl ?: "",
                    thumbnailImageUrl = it.imageThumbnailUrl ?: "",
                    paid = !(it.free ?: true),
                    position = it.position ?: 0,
                    previewUrl = it.previewImageUrl ?: "",
                    backgroundUrl = it.backgroundImageUrl ?: "",
                    updatedAt = it.updatedAt.toLocalDateTime(),
                    createdAt = it.createdAt.toLocalDateTime()
                )
            }

            dao.upsertCategories(categories)
        }

        // This is reached for any successful response, including one whose body is null, in which
        // case nothing is upserted.
        recordTimestamp("CATEGORIES_CONTENT_KEY")
    }

    suspend fun refreshStickersInCategory(categoryId: Int) {
        val resp = api.getStickersFromCategory(categoryId)

        if (!resp.isSuccessful) {
            return
        }

        val body = resp.body()

        if (body != null) {
            // Null entries are dropped and each sticker is stored under categoryId; a null
            // stickers list upserts nothing but still reaches the timestamp.
            val stickers = body.stickers?.filterNotNull()?.map { it.toStickerDb(categoryId) }

            if (stickers != null) {
                dao.upsertStickers(stickers)
            }
        }

        // The key is per category, so categoryId 5 gives "STIKERS_CONTENT_KEY_5".
        recordTimestamp("STIKERS_CONTENT_KEY_$categoryId")
    }

    suspend fun refreshStickers(stickers: List<Int>): List<StickerDbEntity> {
        val resp = api.getStickers(stickers)

        if (!resp.isSuccessful) {
            return listOf()
        }

        val body = resp.body()

        if (body != null) {
            // Rows fetched by id are stored with category -1, and the same list is returned; a
            // failure or a null body returns an empty list instead.
            val stickers = body.map { it.toStickerDb(-1) }

            dao.upsertStickers(stickers)

            return stickers
        }

        return listOf()
    }

    fun getCategories(): Flow<List<StickerCategory>> {
        // Launched without waiting, so the returned flow can emit before clearStarredCategories
        // has run, and every call launches it again.
        scope.launch {
            dao.clearStarredCategories()
        }

        return dao.getStickerCategories().map { rows -> rows.map { it.toStickerCategory() } }
    }

    /** Asks the server for the sticker [id] when it is not stored. */
    private suspend fun getStickerFallback(id: Int): StickerEntity? = FindCategoryByIdJob(this, id)()

    /**
     * The stored sticker categories with their stars. Collecting it refreshes them from the server
     * when none are stored or they were not loaded in this process.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getCategoryEntities")
    val categories: Flow<List<StickerCategoryEntity>>
        get() = (flow<Any?> { dao.getStickerCategories().collect(MappingCollector(this, 27)) } as Flow<List<StickerCategoryEntity>>)
            .onStart { launchRefresh { ClearCategoriesJob(this@StickerRepository)() } }

    /** The stored stickers of the category [categoryId], refreshed like [categories]. */
    fun stickers(categoryId: Int): Flow<List<StickerEntity>> =
        dao.observeStickersByCategory(categoryId).map { rows -> rows.map { it.toStickerEntity() } }
            .onStart { launchRefresh { ClearStickersJob(this@StickerRepository, categoryId)() } }

    /** Stars the sticker category [categoryId]. */
    suspend fun insertTintedSticker(categoryId: Int) {
        dao.insertStarredCategory(StickerRelation(categoryId))
    }

    /** Removes the star of the sticker category [categoryId]. */
    suspend fun deleteTintedSticker(categoryId: Int) {
        dao.deleteStarredCategory(StickerRelation(categoryId))
    }

    /** Tells the server the sticker [stickerId] was used. */
    suspend fun trackUse(stickerId: Int) {
        TrackStickerUsedJob(this, stickerId)()
    }

    /** Runs a server refresh in [scope]; a failed request only logs, the stored rows stay. */
    private fun launchRefresh(refresh: suspend () -> Unit) {
        // The work runs on the IO scope, so the caller of launchRefresh is not suspended.
        scope.launch {
            try {
                refresh()
            } catch (e: Exception) {
                Log.w("StickerRepository", "refresh failed", e)
            }
        }
    }
}
