/*
 * Builds the app's object graph from the running SideBySideApp and checks that its providers and
 * repositories work end to end against Phone.server. Most tests fetch one repository, refresh it
 * from the server and read back what its Room DAO stored. Catalog calls go through offMain, which
 * keeps the main looper turning while the call runs on an IO thread.
 */
package com.garlero.sidebyside

import android.content.Context
import android.graphics.Color
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppModules
import app.project.ProjectDetail
import app.util.AppUtils
import inject.InstanceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's graph as the app builds it: its Room databases and the repositories that reach the content servers. */
@RunWith(RobolectricTestRunner::class)
class GraphTest {
    private val graph: AppModules get() = ApplicationProvider.getApplicationContext<SideBySideApp>().appModules

    @Before
    fun startServer() {
        // This only reads Phone.server, so whatever that first access sets up is in place before
        // any repository request.
        Phone.server
    }

    @Test
    fun theWholeGraphIsBuiltFromTheStart() {
        AppUtils.setBooleanPref(ApplicationProvider.getApplicationContext<Context>(), "TUTORIAL_SHOWN_KEY")
        ActivityScenario.launch(MainActivity::class.java).use {
            // Runs the main looper's queued work so the launch has finished before the providers
            // are read.
            ShadowLooper.idleMainLooper()
            // Reflection finds every AppModules field typed as an InstanceProvider, and more than
            // 40 of them must exist. Each must return non-null from get(), and the field name is
            // the failure message, so any provider that cannot build fails the test.
            val providers = AppModules::class.java.declaredFields.filter { InstanceProvider::class.java.isAssignableFrom(it.type) }
            assertTrue(providers.size > 40)
            providers.forEach {
                it.isAccessible = true
                assertNotNull(it.name, (it.get(graph) as InstanceProvider<*>).get())
            }
        }
    }

    @Test
    fun projectsDatabaseKeepsASavedProject() = runBlocking {
        val repo = graph.projectsRepoImplProvider.get()
        repo.saveProject(ProjectDetail("p1", "Trip", null, null))
        assertEquals("Trip", repo.findById("p1").first()!!.name)
        assertEquals(listOf("p1"), repo.projectsWithoutStages.first().map { it.id })
    }

    @Test
    fun backgroundsFromTheServerAreStored() = runBlocking {
        val repo = graph.backgroundContentRepoImplProvider.get()
        repo.refresh()
        // Rows are sorted by id so the checks do not depend on DAO order. The first category,
        // Warm, is free and Cool is premium.
        val rows = repo.dao.observeCategories().first().sortedBy { it.id }
        assertEquals(listOf("Warm", "Cool"), rows.map { it.title })
        assertEquals(listOf(false, true), rows.map { it.premium })
        // Stored image addresses must be absolute, starting with the test server's base URL.
        assertTrue(rows[0].images[1].startsWith(Phone.server.baseUrl))
    }

    @Test
    fun colorsFromTheServerAreStored() = runBlocking {
        val repo = graph.contentRepoProvider.get()
        assertTrue(repo.refresh())
        val rows = repo.colorsDao.getAll().sortedBy { it.id }
        assertEquals(6, rows.size)
        assertEquals(Color.parseColor("#E53935"), rows[0].color)
        assertEquals(Color.WHITE, rows[0].textColor)
    }

    @Test
    fun fontsFromTheServerAreStoredAndTheirFilesDownloaded() = runBlocking {
        val repo = graph.fontsRepoImplProvider.get()
        assertTrue(repo.refreshFontsFromServer())
        assertEquals(3, repo.dao.getFontsCount())
        assertEquals("Mono", repo.dao.getFontById(1)!!.font.title)
        // Asking for font 1's file must yield a non-empty file and leave a cached record beside
        // the font row.
        assertTrue(repo.getFontFileById(1, false)!!.length() > 0)
        assertNotNull(repo.dao.getFontById(1)!!.cachedFont)
    }

    @Test
    fun stickersFromTheServerAreStored() = runBlocking {
        val repo = graph.stickerContentRepoImplProvider.get()
        repo.refreshCategories()
        assertEquals(listOf("Shapes", "Outlines"), repo.dao.getCategories().sortedBy { it.id }.map { it.title })
        // Stickers come per category, in a call separate from the categories themselves.
        repo.refreshStickersInCategory(1)
        assertEquals(listOf(101, 102, 103), repo.dao.getStickersByCategory(1).map { it.id }.sorted())
    }

    @Test
    fun musicGenresAndSongsFromTheServerAreStored() = runBlocking {
        val repo = graph.musicRepoImplProvider.get()
        repo.loadGenres()
        assertEquals(listOf("calm", "upbeat"), repo.dao.getGenre().first()!!.sortedBy { it.position }.map { it.id })
        // With an empty first argument, withGenre must still return both calm songs in server
        // order.
        assertEquals(listOf("calm-1", "calm-2"), repo.withGenre(emptyList(), "calm").map { it.id })
        assertEquals(2, repo.dao.getSongByGenre("calm").first().size)
    }

    @Test
    fun musicCatalogAnswersGenresAndSearches() {
        val repo = graph.appleMusicRepoImplProvider.get()
        // Catalog calls need offMain because their token waits on a main-thread callback.
        assertEquals(listOf("Music", "Pop", "Alternative", "Jazz"), offMain { repo.fetchGenres() }.map { it.title })
        assertTrue(offMain { repo.searchSongs("square wave", 0) }.isNotEmpty())
    }

    /**
     * Runs [block] off the main thread while the main looper turns: the catalog's token comes from
     * the remote config, whose client reports ready on the main thread.
     */
    private fun <T> offMain(block: suspend () -> T): T {
        // The call runs on an IO thread so that the main looper stays free to be idled here.
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 30_000
        // Idles the main looper every 10 ms for at most 30 s or until the call completes.
        while (!call.isCompleted && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper().also { Thread.sleep(10) }
        // If the call is still running after the deadline, the one-second withTimeout throws
        // rather than blocking the test.
        return runBlocking { withTimeout(1_000) { call.await() } }
    }

    @Test
    fun photoServicesAnswerCuratedAndSearches() = runBlocking {
        val pexels = graph.pexelsRepositoryProvider.get()
        // Curated page 1 with size 2 gives ids 2000 and 2001, while searching "red circle" matches
        // only 2000.
        assertEquals(listOf(2000, 2001), pexels.getCuratedPhotos(1, 2).map { it.id })
        assertEquals(listOf(2000), pexels.searchPhotos("red circle", 1, 10).map { it.id })
        val unsplash = graph.photoSearchRepositoryProvider.get()
        // The Unsplash repository pages the same way, with string ids.
        assertEquals(listOf("u0000", "u0001"), unsplash.fetchPhotos(1, 2).map { it.id })
        assertEquals(listOf("u0002"), unsplash.searchPhotos("blue triangle", 1, 10).map { it.id })
    }
}
