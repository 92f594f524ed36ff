package com.garlero.sidebyside

import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.util.AppUtils
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.google.android.gms.measurement.AppMeasurementService
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/**
 * The phone around the app for the job tests: the device's photo store, its picker's answer, and a
 * launch that starts on the projects screen with the content server running.
 */
object Phone {
    /**
     * One content server for the whole run: work that a test leaves running may still reach it. The
     * app is pointed at it on each use, since a sandbox of another graphics mode starts its own.
     */
    val server: ContentServer get() = started.also { System.setProperty(ContentServer.PROPERTY, it.baseUrl) }
    private val started: ContentServer by lazy { ContentServer.start() }

    /** The device's media store: it tells where each of its photos (small PNGs) lies. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            if (uri.lastPathSegment == "media") return MatrixCursor(projection) // its listing (the gallery) is empty
            val file = File(context!!.cacheDir, "${uri.lastPathSegment}.png")
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file.path)) }
        }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    fun photo(id: Int) = Uri.parse("content://media/external/images/media/$id")

    /** Lets the app's background work run until [done] holds (at most 10 s). */
    fun User.awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); settle() }
    }

    fun destination(scenario: ActivityScenario<MainActivity>): Int {
        var id = 0
        scenario.onActivity {
            id = (it.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.currentDestination!!.id
        }
        return id
    }

    /** Creates a project from two photos the device's picker answers with; ends in the editor. */
    fun createProject(scenario: ActivityScenario<MainActivity>, user: User) {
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

    /** ADD, the stickers, and the content server's shape 102 (a blue square) picked from its category. */
    fun placeShapeSticker(user: User) {
        user.tap("ADD")
        user.tap("Stickers")
        user.awaitUntil { "Outlines" in user.visibleTexts() }
        user.tap("Shapes")
        user.awaitUntil { "[102]" in user.visibleTexts() }
        user.tap("102")
    }

    /** Runs [steps] on the projects screen (onboarding already seen), the content server running meanwhile. */
    fun onProjects(compose: ComposeTestRule, steps: (ActivityScenario<MainActivity>, User) -> Unit) {
        AppUtils.setBooleanPref(ApplicationProvider.getApplicationContext<Context>(), "TUTORIAL_SHOWN_KEY")
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        server
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val user = User(compose)
            user.pastSplash()
            steps(scenario, user)
        }
    }

    /** The editor's view model, from the editor's store as EditorFragment takes it. */
    val editorVM: OddyEditorVM
        get() {
            val graph = ApplicationProvider.getApplicationContext<SideBySideApp>().appModules
            return ViewModelProvider(graph.editorViewModelStoreOwner, graph.viewModelFactory)[OddyEditorVM::class.java]
        }

    /** Creates a project from two photos and runs [steps] in its editor. */
    fun inEditor(compose: ComposeTestRule, steps: (ActivityScenario<MainActivity>, User) -> Unit) = onProjects(compose) { scenario, user ->
        createProject(scenario, user)
        steps(scenario, user)
    }
}

/**
 * The app as Robolectric starts it in every test (its Test<App> convention): first the phone binds
 * the app's in-app measurement service as a phone would (Robolectric binds no declared service).
 */
class TestSideBySideApp : SideBySideApp() {
    override fun onCreate() {
        val service = ComponentName(this, AppMeasurementService::class.java)
        val binder = Robolectric.setupService(AppMeasurementService::class.java)
            .onBind(Intent("com.google.android.gms.measurement.START").setComponent(service))
        shadowOf(this).setComponentNameAndServiceForBindService(service, binder)
        super.onCreate()
    }
}
