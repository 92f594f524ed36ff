package com.garlero.textedit

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flow.TextEditorConfigFlow
import app.stage.ElementColorModel
import app.stagelabel.StagePathLabel
import app.util.SettingsRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import resource.FileLoadListener
import java.io.File
import textedit.ui.TextEditKeys
import textedit.ui.TextEditorConfig
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import app.stage.StageElement
import app.stage.StageView
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings
import app.ui.compose.SliderStates
import fonts.FontInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stage.invalidate
import textedit.ui.FontListSupplier
import textedit.ui.FontNameApplier
import textedit.ui.TextEditStateSync
import textedit.ui.TextStyleSaver

class TextEditVM(
    val context: Context,
    val stickerLoader: FileLoadListener
): ViewModel() {

    // Стикер с редактируемым текстом
    private val _labelEvents = MutableSharedFlow<StagePathLabel>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Because replay is 1, a new collector still gets the last label. With DROP_OLDEST, tryEmit
     * never fails; an unread older label is dropped.
     */
    val labelEventsFlow = _labelEvents.asSharedFlow()

    /** The social icon of the watermark label being built (a drawable resource id), or null. */
    val iconRes = MutableStateFlow<Int?>(null)

    // Текущий редактируемый стикер
    private val _selectedLabel = MutableStateFlow<StagePathLabel?>(null)
    val selectedLabelFlow = _selectedLabel.asStateFlow()

    init {
        SettingsRepository.observe<String>(context, TextEditKeys.lastEnteredTextKey, "")
    }

    /**
     * Eager sharing starts collecting at once, so buildLabel can read value. It stays null until
     * the first config arrives.
     */
    val uiState: StateFlow<TextEditorConfig?> =
        TextEditorConfigFlow(SettingsRepository.observe<String>(context, TextEditKeys.lastTextEditConfigKey, ""), 2)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)


    fun emitLabel(label: StagePathLabel) {
        // The selection is cleared before the new label is published.
        _selectedLabel.value = null
        _labelEvents.tryEmit(label)
    }

    /**
     * Сразу же применяем ранее использованные параметры
     */
    fun buildLabel(typeface: File?, textSize: Float? = null) {
        _selectedLabel.value = null
        val label = StagePathLabel(
            label = "",
            loader = stickerLoader,
        )
        textSize?.run {
            label.textSize = this
        }
        // New labels start white on a transparent background, and the saved config does not change
        // these colours.
        label.fillStyle = ElementColorModel(color = Color.WHITE)
        label.backgroundStyle = ElementColorModel(color = Color.TRANSPARENT)
        typeface?.run {
            label.fontFamily = absolutePath
        }
        // Saved settings win over the textSize argument because they are applied after it. The
        // saved font is used only when no typeface was passed.
        uiState.value?.run {
            if (typeface == null) {
                typefacePath?.run {
                    label.fontFamily = this
                }
            }
            label.textSize = this.textSize
            label.letterSpacing = letterSpacing
            label.lineSpacing = lineSpacing
            // Bounds are recomputed after size and spacing are set and before the stroke width
            // changes.
            label.updateTextBounds()
            label.strokeWidth = strokeWidth
            label.strokePaint.strokeWidth = strokeWidth
        }
        emitLabel(label)

    }

    /**
     * Each label published for editing (labelEventsFlow) is copied into the editor's states by
     * TextEditStateSync: its style goes into the color, size, spacing, shadow, canvas and font
     * states, its text into [textState], a copy of it into [selectedElement], and the label onto
     * [stage]. That copy becomes the selected label. Collects until the caller is cancelled.
     */
    suspend fun restoreEditState(
        fillColorState: ColorState,
        strokeColorState: ColorState,
        backgroundColorState: ColorState,
        textSizeState: MutableState<Float>,
        letterSpacingState: MutableState<Float>,
        lineSpacingState: MutableState<Int>,
        strokeWidthState: MutableState<Float>,
        alignState: MutableState<Paint.Align>,
        borderColorState: ColorState,
        borderWidthState: MutableState<Float>,
        canvasState: SliderStates,
        selectedElement: MutableState<StageElement?>,
        shadowColorState: ColorState,
        shadowSettings: GradientSettings,
        textState: MutableState<TextFieldValue>,
        fontName: MutableState<String>,
        stage: MutableState<StageView>,
    ) {
        val sync = TextEditStateSync(
            fillColorState, strokeColorState, backgroundColorState, textSizeState, letterSpacingState,
            lineSpacingState, strokeWidthState, alignState, borderColorState, borderWidthState,
            canvasState, selectedElement, shadowColorState, shadowSettings, textState, fontName, stage
        )
        labelEventsFlow.collect { label ->
            sync.emit(label)
            _selectedLabel.value = selectedElement.value as? StagePathLabel
        }
    }

    // The pending save of the typed text; a newer text cancels it.
    private var saveTextJob: Job? = null

    /**
     * The editor's text changed: the selected label takes it, and once typing pauses for 100 ms it
     * is stored as the last entered text (FontNameApplier).
     */
    fun onTextChanged(text: String) {
        _selectedLabel.value?.text = text
        saveTextJob?.cancel()
        saveTextJob = viewModelScope.launch {
            delay(100L)
            FontNameApplier(this@TextEditVM, null).invoke(text)
        }
    }

    /**
     * Keeps the selected label's size, spacing, stroke width and font in step with the editor's
     * states, and stores each new combination as the last text config (TextStyleSaver), so that
     * buildLabel starts the next label with it. Collects until the caller is cancelled.
     */
    suspend fun observeStyle(
        textSizeState: MutableState<Float>,
        letterSpacingState: MutableState<Float>,
        lineSpacingState: MutableState<Int>,
        strokeWidthState: MutableState<Float>,
        fontName: MutableState<String>,
    ) {
        val config = FontListSupplier(fontName, textSizeState, letterSpacingState, lineSpacingState, strokeWidthState, 1)
        val saver = TextStyleSaver(this, null)
        snapshotFlow { config.invoke() as TextEditorConfig }.collect { style ->
            _selectedLabel.value?.run {
                textSize = style.textSize
                letterSpacing = style.letterSpacing
                lineSpacing = style.lineSpacing
                strokeWidth = style.strokeWidth
                style.typefacePath?.let { if (it.isNotEmpty() && it != fontFamily) fontFamily = it }
            }
            saver.invoke(style)
        }
    }

    /**
     * Sets [font] (its font file's path) on [textElement] and redraws [stage]. A missing file, the
     * default font (empty name) or no element leaves the label as it is.
     */
    suspend fun applyFont(stage: StageView, textElement: StagePathLabel?, font: FontInfo) {
        if (textElement == null || font.name.isEmpty()) return
        val file = File(font.name)
        if (!withContext(Dispatchers.IO) { file.isFile }) return
        textElement.fontFamily = file.absolutePath
        stage.invalidate()
    }
}
