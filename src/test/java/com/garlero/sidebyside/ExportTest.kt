package com.garlero.sidebyside

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.compose.ui.test.hasText
import androidx.core.content.FileProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.caltalia.sdk.Caltalia
import com.garlero.sidebyside.Phone.awaitUntil
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/**
 * Exporting the collage of two photos as an image or, with a song, as a video; the result screen
 * saves (the watermarked copy for a free user), shares, copies and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
     * The compose test rule runs the composition's effects on an unconfined test dispatcher, so the
     * rendering screen's effect (EditorRouteContent) resumes on the thread that sets the export's
     * Finished state, a Dispatchers.Default worker (CallbackAction launches the export there), and
     * navigates from it; a device resumes it on the main thread (AndroidUiDispatcher). Lifecycle's
     * main-thread check therefore takes every thread for the main one. (A standard test dispatcher
     * would queue the effects for the main thread, but the user's taps then do not run them.)
     */
    @Before
    fun effectsOnMain() {
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun isMainThread() = true
        })
        Gallery.saved.clear()
        // Each test has its own data directory, but FileProvider keeps the first one's roots.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    @After
    fun reset() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        Caltalia.setPremiumAccessForTest(false)
    }

    private fun exportToResult(user: User) {
        user.tap("export")
        user.awaitUntil { "Save to gallery" in user.visibleTexts() }
    }

    /** Saves from the result screen into the device's gallery; returns what it received. */
    private fun saveToGallery(user: User): ByteArrayOutputStream {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val picture = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), picture)
        user.tap("Save to gallery")
        user.awaitUntil { Gallery.saved.isNotEmpty() }
        return picture
    }

    @Test
    fun exportingWritesTheCollageAndTheResultSavesItToTheGallery() {
        Caltalia.setPremiumAccessForTest(true)
        Phone.inEditor(compose) { scenario, user ->
            exportToResult(user)
            val result = File(app.filesDir, "result.jpg")
            val image = result.inputStream().use(BitmapFactory::decodeStream)
            val resolution = editorVM.ratioState.value.resolution
            assertEquals(resolution.width to resolution.height, image.width to image.height)
            val picture = saveToGallery(user)
            assertEquals("result.jpg", Gallery.saved.single().getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            assertEquals(result.length(), picture.size().toLong())
            user.tap("go home Btn")
            user.awaitUntil { Phone.destination(scenario) == R.id.projectsFragment }
            assertEquals(R.id.projectsFragment, Phone.destination(scenario))
        }
    }

    @Test
    fun theFreeUserSavesTheWatermarkedCopy() = Phone.inEditor(compose) { _, user ->
        exportToResult(user)
        val picture = saveToGallery(user)
        val marked = File(app.filesDir, "result_l.jpg")
        assertEquals("result_l.jpg", Gallery.saved.single().getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertArrayEquals(marked.readBytes(), picture.toByteArray())
        // The watermark marks the bottom right corner; the rest is the collage as exported.
        val clean = File(app.filesDir, "result.jpg").inputStream().use(BitmapFactory::decodeStream)
        val light = marked.inputStream().use(BitmapFactory::decodeStream)
        val (w, h) = clean.width to clean.height
        assertTrue((w * 6 / 10 until w).any { x -> (h * 92 / 100 until h).any { y -> clean.getPixel(x, y) != light.getPixel(x, y) } })
        assertEquals(clean.getPixel(w / 2, h / 2), light.getPixel(w / 2, h / 2))
    }

    @Test
    fun shareSendsTheExportThroughTheChooser() = Phone.inEditor(compose) { _, user ->
        exportToResult(user)
        user.tap("ic_share")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals(File(app.filesDir, "result_l.jpg").readBytes(), app.contentResolver.openInputStream(shared)!!.readBytes())
    }

    @Test
    fun copyPutsTheExportOnTheClipboard() = Phone.inEditor(compose) { _, user ->
        exportToResult(user)
        user.tap(app.getString(R.string.copy_to_clipboard))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val copied = clip.getItemAt(0).uri
        assertArrayEquals(File(app.filesDir, "result_l.jpg").readBytes(), app.contentResolver.openInputStream(copied)!!.readBytes())
    }

    /** A placed GIF makes the export a video, which a free user also gets as the watermarked copy. */
    @Test
    @Config(shadows = [DeviceMedia.Egl::class, DeviceMedia.EglExt::class, DeviceMedia.Encoder::class, DeviceMedia.Muxer::class, DeviceMedia.TextureSurface::class, BackgroundsStickersTest.GifMovie::class])
    fun aPlacedGifExportsAsAVideoAndItsWatermarkedCopy() = Phone.inEditor(compose) { scenario, user ->
        BackgroundsStickersTest().placeGif(scenario, user)
        exportToResult(user)
        val id = editorVM.projectInfoState.value.id
        assertTrue(File(app.filesDir, "VID_${id}_video.mp4").exists() && File(app.filesDir, "VID_${id}_video_l.mp4").exists())
    }

    /** No pixels reach the stand-in encoder, so its frames are drawn without native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(shadows = [DeviceMedia.Egl::class, DeviceMedia.EglExt::class, DeviceMedia.Encoder::class, DeviceMedia.Muxer::class])
    fun exportingWithASongWritesTheVideoWithTheSong() = Phone.inEditor(compose) { _, user ->
        user.tap("MUSIC")
        compose.onAllNodes(hasText(app.getString(R.string.choose_custom_track)), useUnmergedTree = true)[1].performClick()
        user.awaitUntil { "Pop" in user.visibleTexts() }
        user.tap("Pop")
        user.awaitUntil { "Square Wave Summer" in user.visibleTexts() }
        user.tap("Square Wave Summer")
        val song = File(app.filesDir, "song_1000001")
        user.awaitUntil { editorVM.selectedMediaFlow.value != null && song.length() > 0 }
        // The device reads the song as a one second AAC track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.path), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1), song.readBytes())
        ShadowMediaMetadataRetriever.addMetadata(song.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        exportToResult(user)
        val video = File(app.filesDir, "VID_${editorVM.projectInfoState.value.id}_video.mp4")
        val mp4 = MediaExtractor().apply { setDataSource(video.path) }
        val tracks = (0 until mp4.trackCount).map { mp4.getTrackFormat(it).getString(MediaFormat.KEY_MIME) }
        assertEquals(listOf(MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_AUDIO_AAC), tracks)
    }
}
