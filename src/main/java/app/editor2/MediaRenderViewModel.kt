/*
 * Abstract Android ViewModel that keeps the editor's render inputs as StateFlows (aspect ratio,
 * chosen music and its percent range, export settings, progress) and turns them into video or
 * image files through a MediaRenderer built at construction. A coroutine started in an init block
 * feeds each drawer emitted by the lazy flow into the exporter's clip list, so exports draw the
 * current stages. The render and layer methods cast this to OddyEditorVM to read the project id
 * and the canvas, so the concrete subclass must be one. A render moves progressState from Idle to
 * InProgress(0) and then to Finished, exporting the main file first and an optional light file
 * second.
 */
package app.editor2

import android.app.Application
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.media.AspectRatioModel
import audio.MusicTrack
import boot.EngineStartup
import collage.CollageLayer
import collage.UriCollageImagesLoader
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editing.EditingSession
import engine.RenderEngine
import export.ExportSettings
import files.FilesManager
import flows.StateProjection
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.render.DataHolder
import canvas.drawers.CompositeDrawer
import render.RenderClip
import render.SwitchInvoker
import render2.LayerComposer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import layers.LayerParams
import layers.RenderInfo
import layout.GridSpan
import music.MusicFilesManager
import playback.PlaybackConfig
import progress.Finished
import app.zoom.Idle
import app.zoom.InProgress
import progress.RenderState
import renderer.MediaRenderer
import repository.ContentRepository
import result.MediaType
import result.RenderResult
import timeline.LazyInitializer
import timeline.TimelineState
import util.logTag

abstract class MediaRenderViewModel(
    app: Application,
    private val musicFilesManager: MusicFilesManager,
    defaultAspectRationModel: AspectRatioModel,
    uriCollageImagesLoader: UriCollageImagesLoader,
    val loader: coil.ImageLoader,
    private val contentRepo: ContentRepository,
    filesMan: FilesManager,
) : AndroidViewModel(app) {

    val appContext = app

    val enabled: Boolean = true

    /**
     * Built from the Application, so the holder's mode is 0.
     */
    protected val resourceDrawableLoader: ContextHolder = ContextHolder(app)

    val maxDimension = 1024

    /**
     * Both lateinit properties must be assigned before they are read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editingSession: EditingSession
    lateinit var job: Job

    /**
     * Created on first access, which is the init coroutine below; that coroutine casts the value
     * to a Flow, so a value that is not a Flow fails there.
     */
    private val deferredValue by lazy(LazyInitializer(this, 25))

    val aspectRatioState = MutableStateFlow(defaultAspectRationModel)
    val aspectRatioFlow = aspectRatioState.asStateFlow()

    private val busyState = MutableStateFlow(false)

    // When set, the rendered video gets no music track.
    val isMusicMuted = MutableStateFlow(false)
    val selectedMediaState = MutableStateFlow<MusicTrack?>(null)
    val selectedMediaFlow = selectedMediaState.asStateFlow()

    /**
     * renderVideo and renderImage write InProgress(0) when they start and Finished when they end;
     * nothing here resets the state to Idle.
     */
    val progressState = MutableStateFlow<RenderState>(Idle.INSTANCE)
    val progressFlow = progressState.asStateFlow()

    // Start and end of the music range, in percent of the track duration.
    val levelsState = MutableStateFlow<List<Float>>(emptyList())
    /**
     * Eagerly shared copy of levelsState that starts empty; renderVideo reads a missing start or
     * end entry as 0.
     */
    val combinedLevels =
        levelsState.asStateFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val defaultSpan = GridSpan(3, 4, null)

    val exportSettingsState = MutableStateFlow(ExportSettings())

    val outputFileState = MutableStateFlow<Any?>(null)
    val outputFileFlow = outputFileState.asStateFlow()

    /**
     * Property initializers and init blocks run in declaration order, so the engine is set and
     * started before the init block below reads exporter.watermark.
     */
    val exporter = MediaRenderer(app).apply {
        engine = RenderEngine()
        val activeEngine = currentEngine()
        activeEngine.start(EngineStartup(activeEngine, null))
    }

    private val timelineState = MutableStateFlow(TimelineState(PlaybackConfig(3), false))

    init {
        // Collects the projection for the life of viewModelScope, starting at once; the collected
        // values are not used here.
        StateProjection(timelineState, 2)
            .onEach { }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    }

    init {
        // The GL timeline of the video exports holds one clip drawing the stages (and the watermark of
        // a light version), renewed when they change; dispatched, so the subclass's stages exist
        // when the drawers' flow first reads them.
        viewModelScope.launch(Dispatchers.Main) {
            (deferredValue as Flow<*>).collect { drawer ->
                val frame = CompositeDrawer(listOf(drawer as DataHolder, exporter.watermark))
                // RenderClip receives a lambda that builds the LayerComposer, not a composer
                // instance; each new drawer replaces the list with this single clip.
                ClipListUpdater(this@MediaRenderViewModel)(listOf(RenderClip({ LayerComposer(SwitchInvoker(frame, 26)) }, true)))
            }
        }
    }

    /**
     * The same set instance is handed to every Finished state.
     */
    private val usedEffects = HashSet<Any>()

    /** Renders the project video and, if requested, a second light version of it. */
    suspend fun renderVideo(
        scope: CoroutineScope,
        withLightVersion: Boolean,
        keepQuality: Boolean,
        params: RenderParams,
    ): RenderResult {
        // Any exception is caught: it is logged, progress is set to Finished, and an error result
        // is returned with an empty-path File and an "error:"-prefixed message instead of being
        // rethrown.
        return try {
            val editor = this as OddyEditorVM
            // Project id 7 gives VID_7_video.mp4 in filesDir, and VID_7_video_l.mp4 for the light
            // file.
            val videoFile = File(
                getApplication<Application>().filesDir,
                "VID_" + editor.projectInfoState.value.id + "_video.mp4",
            )
            val lightVideoFile = File(
                getApplication<Application>().filesDir,
                "VID_" + editor.projectInfoState.value.id + "_video_l.mp4",
            )
            // musicFile stays null when music is muted or no track is selected; the export then
            // gets an empty music path and a range of 0 to 0.
            val musicFile = if (!isMusicMuted.value) {
                val trackId = selectedMediaFlow.value?.id
                if (trackId != null) musicFilesManager.songFile(trackId) else null
            } else {
                null
            }
            val currentSettings = exportSettingsState.value
            // With keepQuality false the copied settings use quality 1; all other settings come
            // from exportSettingsState.
            val quality = if (keepQuality) exportSettingsState.value.quality else 1
            val settings = currentSettings.copy(quality = quality)
            val progressListener = ProgressListener(this, withLightVersion)
            val lightProgressListener = LightProgressListener(this)
            progressState.value = InProgress(0.0f)
            val durationMs = if (musicFile != null) getDurationMs(musicFile.absolutePath) else 0L
            val width = aspectRatioState.value.resolution.width
            val height = aspectRatioState.value.resolution.height
            val musicPath = musicFile?.absolutePath ?: ""
            val duration = durationMs.toFloat()
            // The range is the stored percent applied to the track length, e.g. levels [10, 80]
            // and 60000 ms give startMs 6000 and endMs 48000.
            val startMs = ((combinedLevels.value.getOrNull(0) ?: 0.0f) / 100.0f * duration).toLong()
            val endMs = ((combinedLevels.value.getOrNull(1) ?: 0.0f) / 100.0f * duration).toLong()
            exporter.exportVideo(
                width, height, videoFile, musicPath, startMs, endMs, settings,
                progressListener, -1L, params.scale, ScopeCallback(scope, 0),
            )

            // The light export runs only if the scope is still active after the main one; it
            // reuses the same settings, size and music range.
            if (withLightVersion && scope.isActive) {
                // The light version is the free user's: it carries the watermark.
                exporter.watermarked = true
                val lightWidth = aspectRatioState.value.resolution.width
                val lightHeight = aspectRatioState.value.resolution.height
                val lightMusicPath = musicFile?.absolutePath ?: ""
                val lightDuration = durationMs.toFloat()
                val lightStartMs =
                    ((combinedLevels.value.getOrNull(0) ?: 0.0f) / 100.0f * lightDuration).toLong()
                val lightEndMs =
                    ((combinedLevels.value.getOrNull(1) ?: 0.0f) / 100.0f * lightDuration).toLong()
                exporter.exportVideo(
                    lightWidth, lightHeight, lightVideoFile, lightMusicPath, lightStartMs, lightEndMs, settings,
                    lightProgressListener, -1L, params.scale, ScopeCallback(scope, 1),
                )
            }

            // The result is returned even after cancellation, but Finished is then not published.
            val result = RenderResult(MediaType.VIDEO, videoFile, if (withLightVersion) lightVideoFile else null)
            if (scope.isActive) {
                progressState.value = Finished(usedEffects)
            }
            result
        } catch (e: Exception) {
            Log.d(scope.logTag, "renderVideo: " + e.message)
            progressState.value = Finished(usedEffects)
            RenderResult(MediaType.VIDEO, File(""), null, "error:" + e.message)
        }
    }

    suspend fun addContentLayer(id: Int, isDisplayWidth: Boolean, renderInfo: RenderInfo?) {
        // Returns quietly when the content is missing. The layer is added only when the content's
        // category is found, and the category is used for nothing else.
        val content = contentRepo.getContent(id).firstOrNull() ?: return
        val category = contentRepo.getCategory(content.categoryId).firstOrNull()
        if (category != null) {
            val layer = CollageLayer(LayerEventHandler(this), HashMap())
            layer.setContent(content.data)
            if (renderInfo != null) {
                layer.applyRenderInfo(renderInfo)
            }
            (this as OddyEditorVM).blackCanvasState.value.addElement(layer, LayerParams(), isDisplayWidth)
        }
    }

    suspend fun renderImage(
        file: File,
        withLightVersion: Boolean = false,
        lightFile: File? = null,
        reportProgress: Boolean = true,
    ): RenderResult {
        val editor = this as OddyEditorVM
        // The canvas is read after clearEditorState, and its selection is cleared before either
        // export runs.
        editor.clearEditorState()
        val layerManager = editor.blackCanvasState.value
        if (layerManager.selected != null) {
            layerManager.selectElement(null)
        }
        val progressListener = ImageProgressListener(reportProgress, this, withLightVersion)
        val lightProgressListener = ProgressListener(reportProgress, this)
        // With reportProgress false, progressState is left untouched for the whole call.
        if (reportProgress) {
            progressState.value = InProgress(0.0f)
        }
        exporter.exportImage(
            aspectRatioState.value.resolution.width,
            aspectRatioState.value.resolution.height,
            file,
            progressListener,
        )
        // The light image needs both the flag and a file. The result still names lightFile
        // whenever the flag is set, even if that file is null.
        if (withLightVersion && lightFile != null) {
            // The light version is the free user's: it carries the watermark.
            exporter.watermarked = true
            exporter.exportImage(
                aspectRatioState.value.resolution.width,
                aspectRatioState.value.resolution.height,
                lightFile,
                lightProgressListener,
            )
        }
        if (reportProgress) {
            progressState.value = Finished(usedEffects)
        }
        return RenderResult(MediaType.IMAGE, file, if (withLightVersion) lightFile else null)
    }

    /**
     * With resetRange the range becomes [0, rangeEnd], so the defaults give [0, 100], the whole
     * track; otherwise the previous range stays and only the track changes.
     */
    fun selectMusic(selectedMusic: MusicTrack?, resetRange: Boolean = false, rangeEnd: Float = 100.0f) {
        if (resetRange) {
            levelsState.value = arrayListOf(0.0f, rangeEnd)
        }
        selectedMediaState.value = selectedMusic
    }

    companion object {
        // Duration of the media file in milliseconds, or 0 when it cannot be read.
        fun getDurationMs(path: String?): Long = try {
            // The retriever is released in finally even when reading fails. Any exception, such as
            // a bad path or a non-numeric duration, makes the outer catch return 0, the same as a
            // missing duration key.
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            0L
        }
    }
}
