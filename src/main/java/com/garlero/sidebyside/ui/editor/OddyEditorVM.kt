package com.garlero.sidebyside.ui.editor

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.collage.CircleIcon
import app.collage.CollageElement
import app.collage.HeartIcon
import app.collage.LargeIcon
import app.collage.MediumIcon
import app.collage.OutlinedIcon
import app.collage.OutlinedIconHeavy
import app.collage.OutlinedIconLight
import app.collage.PairedIconFilled
import app.collage.PairedIconOutlined
import app.collage.PairedIconSwapped
import app.collage.PairedIconSwappedOutlined
import app.collage.PlainIcon
import app.collage.PlainIconHeavy
import app.collage.PlainIconLight
import app.collage.SmallIcon
import app.collage.SparkIcon
import app.collage.StarIcon
import app.collage.ToggleIconOff
import app.collage.ToggleIconOn
import app.editor2.MediaRenderViewModel
import app.fonts2.FontsRepository
import app.model.Resolution
import app.remoteconfig.PurchaseConfig
import app.stage.ElementColorModel
import app.stage.LayoutParams
import app.stage.StageElement
import app.stage.StageState
import app.stage.StageView
import app.stagelabel.StagePathLabel
import app.ui.media.AspectRatioModel
import collage.UriCollageImagesLoader
import colors.BackgroundColor
import app.model.ColorPalette
import model.BackgroundFill
import com.garlero.sidebyside.R
import common.ConnectivityMonitor
import editor.EditorLayoutStyle
import editor.ProjectSaver
import files.FilesManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import music.MusicPlayerEvents
import music.SongItem
import offers.OffersClock
import presets.PresetProvider
import project.data.ProjConfig
import projects.ProjectDetails
import projects.ProjectsRepoImpl
import rating.RateUsTrigger
import repository.ContentRepository
import resource.BitmapElement
import resource.FileLoadListener
import resource.StageGifElement
import tracks.TrackListQuery
import java.util.UUID

/**
 * The editor's view model. A project has two stages: the collage stage (whiteCanvasState, the
 * project's first slot) holding the CollageElement, and the elements stage (blackCanvasState, the
 * second slot) with stickers, labels, logos and GIFs drawn over it. The layout template, aspect
 * ratio, spacing, corner and colour states are applied to the collage as they change; saving
 * writes the project with its thumbnail (see ProjectSaver).
 */
class OddyEditorVM(
    app: Application,
    val loader2: coil.ImageLoader,
    val musicPlayerEvents: MusicPlayerEvents,
    val projectStore: ProjectsRepoImpl,
    val songByIdUseCase: TrackListQuery,
    /** Loads the collage's images and background (file paths, content uris and urls). */
    val projectsRepo: FileLoadListener,
    val logoLoader: FileLoadListener,
    val presetProvider: PresetProvider,
    val fontsRepository: FontsRepository,
    val purchaseConfig: PurchaseConfig,
    val connectivityMonitor: ConnectivityMonitor,
    val rateUsTrigger: RateUsTrigger,
    val offersClock: OffersClock,
) : MediaRenderViewModel(
    app,
    musicPlayerEvents,
    ratioPresets[0],
    UriCollageImagesLoader(projectsRepo),
    loader2,
    ContentRepository(),
    FilesManager(app),
) {
    val TAG = "OddyEditorVM"

    /** The collage stage: the CollageElement and nothing else. */
    val whiteCanvasState = MutableStateFlow(StageView())

    /** The elements stage, drawn over the collage: stickers, labels, logos, GIFs. */
    val blackCanvasState = MutableStateFlow(StageView())

    val blackCanvasView: StateFlow<StageView> get() = blackCanvasState

    /** The stage that holds the project's collage. */
    val selectedProjectState: MutableStateFlow<StageView> get() = whiteCanvasState

    /** The stage that holds the project's other elements. */
    val secondaryProjectState: MutableStateFlow<StageView> get() = blackCanvasState

    val firstSlot: MutableStateFlow<StageView> get() = whiteCanvasState
    val secondSlot: MutableStateFlow<StageView> get() = blackCanvasState

    /** The collage being edited, or null before a project is opened. */
    val collageState = MutableStateFlow<CollageElement?>(null)
    val document: StateFlow<CollageElement?> get() = collageState

    /** The elements stage with the element selected on it. */
    val editorState = MutableStateFlow(StageState(blackCanvasState, null))
    val stageState: StageState get() = editorState.value

    /** Whether the cell tools panel is expanded (a collage cell is selected). */
    val panelExpanded = MutableStateFlow(false)

    /** Whether a collage cell showing an image is selected. */
    val imageCellSelected = MutableStateFlow(false)

    /** The leave-without-saving dialog and its "don't ask again" box. */
    val dialogVisible = MutableStateFlow(false)
    val dialogChecked = MutableStateFlow(false)

    val layoutList: List<EditorLayoutStyle> = layoutOptions
    val layoutStyleState = MutableStateFlow(layoutOptions[0])
    val preset: MutableStateFlow<EditorLayoutStyle> get() = layoutStyleState

    val ratioState: MutableStateFlow<AspectRatioModel> get() = aspectRatioState
    val styleOption: MutableStateFlow<AspectRatioModel> get() = aspectRatioState

    /** Spacing between the collage cells and around them, in stage units. */
    val strokeWidthState = MutableStateFlow(DEFAULT_SPACING)
    val scaleValue: MutableStateFlow<Float> get() = strokeWidthState
    val borderSizeState: MutableStateFlow<Float> get() = strokeWidthState

    /** Split positions of the layout's dividers, as fractions. */
    val splitPointsState = MutableStateFlow<List<Float>>(arrayListOf(0.5f, 0.5f))

    /** Background image of the collage, drawn in the spacing around and between the cells. */
    val backgroundUrlState = MutableStateFlow<String?>(null)
    val label: MutableStateFlow<String?> get() = backgroundUrlState

    /** Background colour of the collage (shown when there is no background image). */
    val colorState = MutableStateFlow<BackgroundColor?>(null)

    /** The background fill as a project keeps it (a colour, or a gradient to a second colour). */
    val backgroundState = MutableStateFlow<BackgroundFill?>(null)
    val opacityState = MutableStateFlow(1f)
    val overlayAlphaState = MutableStateFlow(1f)

    val selectedSong = MutableStateFlow<SongItem?>(null)
    val audioRange: MutableStateFlow<List<Float>> get() = levelsState

    /** The project being edited. */
    val projectInfoState = MutableStateFlow(newProject())
    val project: MutableStateFlow<ProjectDetails> get() = projectInfoState

    /** Export progress: Idle, InProgress, FinishedState. */
    val renderState get() = progressState

    /** The running export, if any. */
    var rendering: Job? = null

    /** Effects used by the last export (premium features among them). */
    val rendered = HashSet<String>()

    /** The opened project's saved thumbnail, shown until its stages are ready. */
    val thumbnailState = MutableStateFlow<Drawable?>(null)

    /** Whether the user has premium access; the editor screen keeps it in step with billing. */
    val premiumState = MutableStateFlow(false)

    /** The label whose text or colours are being edited. */
    var editingLabel: StagePathLabel? = null

    /** Colour slot of editingLabel the colour tools change: 0 fill, 1 stroke, 2 background, 3 border. */
    var editingColorIndex = 0

    /** A label picked as the source of a collage style, or null. */
    var collageSource: StagePathLabel? = null

    /** Numbers new projects ("Project #n") from a counter kept in the app's preferences. */
    val projectNumberProvider: Iterator<Int> = object : Iterator<Int> {
        override fun hasNext() = true

        override fun next(): Int {
            val prefs = getApplication<Application>().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val number = prefs.getInt(KEY_PROJECT_NUMBER, 0) + 1
            prefs.edit().putInt(KEY_PROJECT_NUMBER, number).apply()
            return number
        }
    }

    init {
        // Exports draw both stages at the export size; GIFs give the animation its length.
        exporter.scene = { canvas, time -> drawStages(canvas, canvas.width, canvas.height, time) }
        exporter.sceneDuration = {
            blackCanvasState.value.elementItems.maxOfOrNull { (it as? StageGifElement)?.movie?.duration()?.toLong() ?: 0L } ?: 0L
        }
        // Each setting is applied to the collage whenever it or the collage changes.
        viewModelScope.launch {
            combine(collageState, strokeWidthState) { collage, spacing -> collage to spacing }
                .collect { (collage, spacing) ->
                    collage ?: return@collect
                    collage.padding = spacing
                    collage.updateBounds()
                    repaint()
                }
        }
        viewModelScope.launch {
            combine(collageState, aspectRatioState) { collage, ratio -> collage to ratio }
                .collect { (collage, ratio) -> applyRatio(collage, ratio) }
        }
        viewModelScope.launch {
            combine(collageState, colorState, opacityState) { collage, color, opacity -> Triple(collage, color, opacity) }
                .collect { (collage, color, opacity) ->
                    if (collage != null && color != null) {
                        collage.applyStyle(ElementColorModel(color.color, color.toColor, opacity))
                        repaint()
                    }
                }
        }
        viewModelScope.launch {
            combine(collageState, overlayAlphaState) { collage, alpha -> collage to alpha }
                .collect { (collage, alpha) ->
                    collage ?: return@collect
                    collage.imagePaint.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
                    repaint()
                }
        }
        viewModelScope.launch {
            combine(collageState, backgroundUrlState) { collage, url -> collage to url }
                .collect { (collage, url) -> loadBackground(collage, url) }
        }
    }

    fun requireContext(): Context = getApplication()

    /** Puts a stored background fill on the collage: it becomes the collage's background colour. */
    fun applyBackground(fill: BackgroundFill) {
        backgroundState.value = fill
        colorState.value = ColorPalette(fill.color, fill.secondaryColor)
    }

    /** Puts the image at url behind the collage's cells. */
    fun setBackgroundImage(url: String) {
        backgroundUrlState.value = url
    }

    suspend fun loadBackgroundImage(path: String) {
        setBackgroundImage(path)
    }

    private fun loadBackground(collage: CollageElement?, url: String?) {
        collage ?: return
        if (url.isNullOrEmpty()) {
            collage.imageDrawable = null
            repaint()
            return
        }
        projectsRepo.load(
            url,
            { error -> Log.e(TAG, "background load failed: $error") },
            { bitmap ->
                // A later pick may have replaced the url meanwhile; only the current one is shown.
                if (backgroundUrlState.value == url) {
                    collage.imageDrawable = BitmapDrawable(getApplication<Application>().resources, bitmap)
                    repaint()
                }
            },
        )
    }

    private fun applyRatio(collage: CollageElement?, ratio: AspectRatioModel) {
        val width = ratio.resolution.width.toFloat()
        val height = ratio.resolution.height.toFloat()
        whiteCanvasState.value.setViewSize(width, height)
        blackCanvasState.value.setViewSize(width, height)
        // The collage fills its stage: no offset left from being placed while it had another size.
        collage?.resetTransform()
        collage?.resize(width, height)
        repaint()
    }

    /** Shows the chosen layout template on the collage. */
    fun selectLayoutStyle(style: EditorLayoutStyle) {
        layoutStyleState.value = style
        collageState.value?.let { collage ->
            collage.applyLayout(style.collageLayout)
            collage.updateBounds()
        }
        onCollageChanged(false, false)
        repaint()
    }

    /** The collage's cell selection changed. */
    fun onCollageChanged(selected: Boolean = false, imageSelected: Boolean = false) {
        panelExpanded.value = selected
        imageCellSelected.value = imageSelected
        repaint()
    }

    /** Drops every selection: the collage's cell and the elements stage's element. */
    fun clearEditorState() {
        collageState.value?.let { collage ->
            if (collage.activeDrawer != null) collage.select(null)
            collage.updateHover(null)
        }
        if (blackCanvasState.value.selected != null) blackCanvasState.value.selectElement(null)
        editingLabel = null
        editorState.value = StageState(blackCanvasState, null)
        panelExpanded.value = false
        imageCellSelected.value = false
        repaint()
    }

    /** A tap outside the stages: the editor returns to its plain result view. */
    fun restoreResultOnStage() {
        clearEditorState()
    }

    /** The element selected on the elements stage, or else on the collage stage. */
    fun selectedElement(): StageElement? = blackCanvasState.value.selected ?: whiteCanvasState.value.selected

    fun removeElement(element: StageElement) {
        val stage = blackCanvasState.value
        if (stage.selected == element) stage.selectElement(null)
        stage.elements.remove(element)
        editorState.value = StageState(blackCanvasState, stage.selected)
        repaint()
    }

    /** The elements stage reports its selection (the stage view's selection callback). */
    fun onStageSelectionChanged(element: StageElement?) {
        editorState.value = StageState(blackCanvasState, element)
    }

    fun stageLabelSelected(label: StagePathLabel) {
        editingLabel = label
        blackCanvasState.value.selectElement(label)
        editorState.value = StageState(blackCanvasState, label)
    }

    /** A colour slot of a label was tapped: the colour tools now change that slot. */
    fun stageLabelClicked(label: StagePathLabel, index: Int) {
        stageLabelSelected(label)
        editingColorIndex = index
    }

    /** Gives colour slot index of the edited label (0 fill, 1 stroke, 2 background, 3 border) model. */
    suspend fun applyColor(index: Int, model: ElementColorModel) {
        val label = editingLabel ?: (selectedElement() as? StagePathLabel) ?: return
        when (index) {
            0 -> label.fillStyle = model
            1 -> label.strokeStyle = model
            2 -> label.backgroundStyle = model
            else -> label.borderStyle = model
        }
        repaint()
    }

    /** Colours element slot to: a label's colour slot, or a bitmap's tint when the flag is set. */
    suspend fun applyElementColor(to: Int, applyToSelected: Boolean, model: ElementColorModel) {
        val element = if (applyToSelected) selectedElement() else editingLabel
        if (element is StagePathLabel) {
            editingLabel = element
            applyColor(to, model)
        } else if (element is BitmapElement) {
            element.setFilter(model)
            repaint()
        }
    }

    /** Clears colour slot index of the edited label (it becomes transparent). */
    suspend fun removeAt(index: Int, model: ElementColorModel) {
        applyColor(index, model.copy(color = android.graphics.Color.TRANSPARENT, toColor = null))
    }

    /** Puts the picked image into the selected cell (or the element at stageIndex of the stage). */
    suspend fun applyEffect(stageIndex: Int, toSelectedCell: Boolean, item: app.stage.MediaItem) {
        val uri = item.uri ?: return
        val drawer = if (toSelectedCell) collageState.value?.imageDrawer else null
        val target = drawer ?: collageState.value?.drawers
            ?.filterIsInstance<collage.CollageNodeDrawer>()
            ?.firstOrNull { it.index == stageIndex }
            ?: return
        target.callback = collage.BitmapCallback(target, 0)
        target.setImageUrl(uri.toString())
        repaint()
    }

    /** Adds the GIF at uri to the elements stage. */
    fun addGif(uri: String) {
        val element = StageGifElement()
        element.setGifPath(uri)
        blackCanvasState.value.addElement(element, LayoutParams())
        repaint()
    }

    /** Picks a music track; with reset the played range becomes 0..rangeEnd percent. */
    fun updateLevels(track: SongItem, reset: Boolean, rangeEnd: Float) {
        selectedSong.value = track
        // The export reads the track from the render model's selection.
        selectMusic(audio.MusicTrack(track.id, musicPlayerEvents.songFile(track.id).path))
        if (reset) {
            levelsState.value = arrayListOf(0f, rangeEnd.coerceIn(0f, 100f))
        }
    }

    /** Saves the project with its thumbnail. */
    suspend fun saveDesign() {
        ProjectSaver(this).invoke()
    }

    /** Draws the collage stage and the elements stage over it into a width x height bitmap. */
    fun drawStages(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawStages(Canvas(bitmap), width, height, 0L)
        return bitmap
    }

    /** Draws the collage stage and the elements stage over it, scaled to width x height. */
    fun drawStages(canvas: Canvas, width: Int, height: Int, time: Long) {
        for (stage in listOf(whiteCanvasState.value, blackCanvasState.value)) {
            val save = canvas.save()
            canvas.scale(width / stage.viewWidth, height / stage.viewHeight)
            try {
                stage.draw(canvas, time)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    /** Asks both stages to redraw. */
    fun repaint() {
        whiteCanvasState.value.onInvalidate?.invoke()
        blackCanvasState.value.onInvalidate?.invoke()
    }

    private fun newProject(): ProjectDetails = ProjectDetails(
        id = UUID.randomUUID().toString(),
        name = "",
        stageCollage = null,
        stageElements = null,
        audioConfig = app.audio.AudioConfig(),
        projConfig = ProjConfig(ratioPresets[0], layoutOptions[0].id, DEFAULT_SPACING, null, null),
        thumb = null,
        time = null,
    )

    companion object {
        const val DEFAULT_SPACING = 10f
        private const val PREFS = "editor"
        private const val KEY_PROJECT_NUMBER = "project_number"

        /** The layout templates, in the order the editor offers them. */
        @JvmField
        val layoutOptions: List<EditorLayoutStyle> = listOf(
            PlainIcon.INSTANCE, OutlinedIcon.INSTANCE, MediumIcon.INSTANCE, LargeIcon.INSTANCE,
            SmallIcon.INSTANCE, PlainIconHeavy.INSTANCE, PlainIconLight.INSTANCE,
            OutlinedIconHeavy.INSTANCE, OutlinedIconLight.INSTANCE, PairedIconFilled.INSTANCE,
            PairedIconOutlined.INSTANCE, PairedIconSwapped.INSTANCE,
            PairedIconSwappedOutlined.INSTANCE, ToggleIconOn.INSTANCE, ToggleIconOff.INSTANCE,
            CircleIcon.INSTANCE, HeartIcon.INSTANCE, StarIcon.INSTANCE, SparkIcon.INSTANCE,
        ).mapIndexed { index, layout -> EditorLayoutStyle(index, layout) }

        /** The aspect ratios offered, the first being the default of new projects. */
        @JvmField
        val ratioPresets: List<AspectRatioModel> = listOf(
            AspectRatioModel("1:1", R.drawable.ic_rect, Resolution.SQUARE_1600),
            AspectRatioModel("4:5", R.drawable.ic_rect, Resolution.PORTRAIT_1024_1280),
            AspectRatioModel("9:16", R.drawable.ic_rect, Resolution.PORTRAIT_FHD),
            AspectRatioModel("16:9", R.drawable.ic_rect, Resolution.LANDSCAPE_FHD),
        )
    }
}
