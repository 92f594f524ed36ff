package com.garlero.sidebyside

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.util.AppUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/** The projects screen: create a project from two photos, list, open, rename and delete projects. */
@RunWith(RobolectricTestRunner::class)
class ProjectsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun pastOnboarding() {
        AppUtils.setBooleanPref(context, "TUTORIAL_SHOWN_KEY")
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
    }

    /** The device's media store: it tells where each of its photos (small PNGs) lies. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val file = File(context!!.cacheDir, "${uri.lastPathSegment}.png")
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file.path)) }
        }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun photo(id: Int) = Uri.parse("content://media/external/images/media/$id")

    /** Lets the app's background work run until [done] holds (at most 10 s). */
    private fun User.awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); settle() }
    }

    private fun destination(scenario: ActivityScenario<MainActivity>): Int {
        var id = 0
        scenario.onActivity {
            id = (it.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.currentDestination!!.id
        }
        return id
    }

    /** Creates a project from two photos the device's picker answers with; ends in the editor. */
    private fun createProject(scenario: ActivityScenario<MainActivity>, user: User) {
        user.tap("Create project")
        user.tap("Choose from gallery")
        scenario.onActivity { activity ->
            val request = shadowOf(activity).peekNextStartedActivityForResult()
            val answer = Intent().apply {
                clipData = ClipData.newRawUri("", photo(1)).apply { addItem(ClipData.Item(photo(2))) }
            }
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
        }
        user.awaitUntil { destination(scenario) == R.id.editorFragment }
    }

    /** Runs [steps] on the projects screen, the content server running meanwhile. */
    private fun onProjects(steps: (ActivityScenario<MainActivity>, User) -> Unit) {
        val server = ContentServer.start()
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                val user = User(compose)
                user.pastSplash()
                steps(scenario, user)
            }
        } finally {
            server.stop()
        }
    }

    /** Creates a project and goes back to the list, where it shows once the editor saved it. */
    private fun withSavedProject(steps: (ActivityScenario<MainActivity>, User) -> Unit) = onProjects { scenario, user ->
        createProject(scenario, user)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        user.awaitUntil { "Project #1" in user.visibleTexts() }
        steps(scenario, user)
    }

    @Test
    fun createFromTwoPhotosOpensTheEditor() = onProjects { scenario, user ->
        createProject(scenario, user)
        assertEquals(R.id.editorFragment, destination(scenario))
        val files = File(context.filesDir.path).list()!!.filter { it.endsWith("_img.jpg") }
        assertEquals(2, files.size)
    }

    @Test
    fun aSavedProjectIsListedAfterARestart() {
        withSavedProject { _, _ -> }
        onProjects { _, user -> assertTrue("Project #1" in user.visibleTexts()) }
    }

    @Test
    fun deleteRemovesTheProject() = withSavedProject { _, user ->
        user.tap("three dots")
        user.tap("Delete")
        user.awaitUntil { "No projects yet" in user.visibleTexts() }
        assertTrue("No projects yet" in user.visibleTexts())
    }
}
