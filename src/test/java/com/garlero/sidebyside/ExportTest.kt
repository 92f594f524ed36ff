package com.garlero.sidebyside

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Exporting the collage of two photos as an image; the result screen saves it to the gallery and goes home. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<SideBySideApp>()

    private val editorVM: OddyEditorVM get() = Phone.editorVM

    /** The device's gallery: it keeps each picture the app puts in it. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            saved += ContentValues(values)
            return Uri.withAppendedPath(uri, "${saved.size}")
        }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? = null
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        companion object { val saved = ArrayList<ContentValues>() }
    }

    /**
     * The test's composition resumes its effects on the thread that wakes them (the export's), where a
     * device resumes them on the main thread: navigation from there counts as the main thread's.
     */
    @Before
    fun effectsOnMain() = ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
        override fun isMainThread() = true
    })

    @After
    fun reset() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun exportingWritesTheCollageAndTheResultSavesItToTheGallery() = Phone.inEditor(compose) { scenario, user ->
        user.tap("export")
        user.awaitUntil { user.visibleTexts().contains("Save to gallery") }
        val result = File(app.filesDir, "result.jpg")
        val image = BitmapFactory.decodeFile(result.path)
        val resolution = editorVM.ratioState.value.resolution
        assertEquals(resolution.width to resolution.height, image.width to image.height)
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val picture = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), picture)
        user.tap("Save to gallery")
        user.awaitUntil { Gallery.saved.isNotEmpty() }
        assertEquals("result.jpg", Gallery.saved.single().getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(result.length(), picture.size().toLong())
        user.tap("go home Btn")
        user.awaitUntil { Phone.destination(scenario) == R.id.projectsFragment }
        assertEquals(R.id.projectsFragment, Phone.destination(scenario))
    }
}
