/*
 * Keeps a local font catalogue filled from a remote API and hands out font files, downloading them
 * on demand. On construction it starts a background check that fetches the list when fewer than
 * two fonts are stored. refreshFontsFromServer maps the server response into rows and records a
 * timestamp. getFontFileById either returns a local file or awaits a per-id download job, and
 * downloadFontFile records that job's outcome as cache rows. observeFonts joins the database
 * stream with the files manager's download state.
 */
package app.data.sync

import android.content.Context
import android.util.Log
import G4.AbstractPlayer
import Hd.FontsRepository
import Id.FontsApi
import Kd.ContentDbHolder
import app.sidebyside.ui.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.font.CachedFont
import app.font.FontInfo
import app.font.FontType
import app.font.FontWithFile
import app.fonts.FontBatchOps
import app.fonts.FontItem
import app.fonts.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import Ne.G_2
import Ne.P_2
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FontsContentRepoImpl(
    context: Context,
    val api: FontsApi,
    val dao: ContentDbHolder,
    private val filesManager: FontsRepository,
    // Not read: the font settings are kept by their own data store.
    customFontSettingsRepo: Any?
) : AbstractPlayer(7) {
    /**
     * Runs the startup load and every download job, so a download is not tied to the coroutine of
     * the caller that started it.
     */
    private val scope =
        CoroutineScope(G_2.c() + P_2.c)
    /**
     * Makes server refreshes started by loadFontsIfNeeded run one at a time.
     */
    private val mutex = Mutex()

    init {
        // Runs without force, so this only fetches when fewer than two fonts are stored.
        scope.launch { loadFontsIfNeeded() }
    }

    companion object {
        private const val TAG = "FontsContentRepoImpl"
        private const val FONTS_CONTENT_KEY = "FONTS_CONTENT_KEY"
    }

    // One shared download job per font id, so concurrent callers await the same result.
    private val downloadJobs = ConcurrentHashMap<Int, Deferred<File?>>()

    /**
     * For a drawer request, a CachedFont row with flag true is written before the fetch. A failed
     * fetch deletes that row and returns null. A successful fetch writes a row with flag false.
     */
    internal suspend fun downloadFontFile(fontRow: FontWithFile, isFromApplyDrawer: Boolean): File? {
        if (isFromApplyDrawer) {
            dao.insertCachedFont(CachedFont(fontRow.font.id, true))
        }
        val file = filesManager.fetchFont(fontRow.font)
        if (file == null) {
            dao.deleteCachedFont(CachedFont(fontRow.font.id, true))
            return null
        }
        dao.insertCachedFont(CachedFont(fontRow.font.id, false))
        return file
    }

    suspend fun getFontFileById(fontId: Int, isFromApplyDrawer: Boolean): File? {
        val fontRow = dao.getFontById(fontId) ?: return null
        val entity = fontRow.font
        // Any cache row counts as downloaded, including the one a drawer download inserts before
        // its file arrives.
        val isDownloaded = fontRow.cachedFont != null
        val storedUrl = entity.fileUrl

        val downloadingInProgress = downloadJobs.containsKey(fontId)

        // The in-progress check is needed because a drawer download writes its cache row early.
        // Without it, a caller could get a file before the download completes. A row with this
        // exact URL goes straight to the local file and never downloads.
        if ((isDownloaded && !downloadingInProgress) || storedUrl == "fakefonturl.ttf") {
            val file = filesManager.fileFor(entity.id, storedUrl)
            return file
        }

        val existingJob = downloadJobs[fontId]

        if (existingJob != null) {
            val file = existingJob.await()
            try {
                // Two-argument remove drops the entry only while it still maps to this job, so a
                // newer job for the same id is kept.
                downloadJobs.remove(fontId, existingJob)
            } catch (e: Exception) {
                Log.e(TAG, "getFontFileNew: ", e)
            }
            return file
        }

        val newJob = scope.async {
            downloadFontFile(fontRow, isFromApplyDrawer)
        }

        // If another caller stored a job between the lookup and here, that job wins and this
        // caller awaits it.
        val finalJob = downloadJobs.putIfAbsent(fontId, newJob) ?: newJob

        val file = finalJob.await()
        try {
            downloadJobs.remove(fontId, finalJob)
        } catch (e: Exception) {
            Log.e(TAG, "getFontFileNew: ", e)
        }

        return file
    }

    /**
     * Every font of the list with the state of its file; a font being downloaded carries its
     * current progress. The list has no categories, so [category] selects nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeFonts(category: Int?): Flow<List<FontItem>> =
        flow<Any?> { dao.observeFonts().collect(MappingCollector(this, 15)) }
            .combine(filesManager.downloads) { fonts, downloads ->
                FontBatchOps(0, fonts, downloads).run() as List<FontItem>
            }

    suspend fun refreshFontsFromServer(): Boolean {
        Log.d(TAG, "Loading fonts lists from server")

        val resp = api.getFonts()

        if (resp.isSuccessful) {
            // Missing ids and positions become 0, and missing text fields become empty. A
            // non-blank fileAndroidUrl wins over fileUrl, so a blank one with fileUrl "x.OTF"
            // yields that URL and type OTF, since case is ignored. A missing free flag means not
            // premium, and null or empty colors mean no colors. A successful response with no body
            // writes nothing, yet the timestamp is still recorded.
            resp.body()?.let { list ->
                val fontsToAdd = list.map { c ->
                    FontInfo(
                        id = c.id ?: 0,
                        title = c.title ?: "",
                        imageUrl = c.imageUrl ?: "",
                        fileUrl = c.fileAndroidUrl.takeIf { !it.isNullOrBlank() } ?: c.fileUrl
                        ?: "",
                        backgroundUrl = c.backgroundUrl ?: "",
                        miniImageUrl = c.miniImageUrl ?: "",
                        storyImageUrl = c.storyImageUrl ?: "",
                        storyBackgroundImageUrl = c.storyBackgroundImageUrl ?: "",
                        position = c.position ?: 0,
                        fontType = if ((c.fileAndroidUrl.takeIf { !it.isNullOrBlank() } ?: c.fileUrl)?.endsWith(".otf", true) == true) FontType.OTF else FontType.TTF,
                        premium = !(c.free ?: true),
                        hasColors = !(c.colors?.isEmpty() ?: true),
                        updatedAt = UiHelpers.parseIsoDateMillis(c.updatedAt),
                        createdAt = UiHelpers.parseIsoDateMillis(c.createdAt)
                    )
                }
                dao.insertFonts(fontsToAdd)
            }
            recordTimestamp(FONTS_CONTENT_KEY)
        }

        // An unsuccessful response returns false and writes neither rows nor a timestamp.
        return resp.isSuccessful
    }

    suspend fun loadFontsIfNeeded(force: Boolean = false) {
        val dbCount = dao.getFontsCount()

        // With 1 stored font a refresh always runs. With 5 stored, it runs only when force is set
        // and no timestamp is recorded. The count is read before taking the lock.
        if (dbCount < 2 || (force && hasNoTimestamp(FONTS_CONTENT_KEY))) {
            Log.d(TAG, "loadFontsIfNeeded: dbcount: $dbCount, force: $force")
            mutex.withLock {
                refreshFontsFromServer()
            }
        }
    }
}
