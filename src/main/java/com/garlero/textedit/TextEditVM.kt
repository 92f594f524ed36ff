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
}
