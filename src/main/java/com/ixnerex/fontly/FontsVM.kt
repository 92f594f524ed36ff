package com.ixnerex.fontly

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import fontdefaults.DefaultFont
import app.data.sync.FontsContentRepoImpl
import app.fonts.FontTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import app.util.SettingsRepository
import sorting.SortOrder
import java.io.File
import androidx.compose.runtime.MutableState
import fonts.FontInfo
import fonts.defaultFont
import kotlinx.coroutines.flow.first

class FontsVM(
    context: Context,
    val contentRepo: FontsContentRepoImpl,
) : AndroidViewModel(context.applicationContext as Application) {

    /**
     * These key names are what is persisted, so renaming them drops saved dates.
     */
    private val newColorPlaceholderLastDate =
        longPreferencesKey("newColorFontPlaceholderlastDate")
    private val newCalligraphiPlaceholderLastDate =
        longPreferencesKey("newCalligraphiFontPlaceholderLastDate")

    val sortedFonts: StateFlow<List<Font>>
    val filteredFonts: StateFlow<List<Font>?>
    val calligraphiFilteredFonts: StateFlow<List<Font>?>
    val calligraphiSortedFonts: StateFlow<List<Font>>


    val fonts: StateFlow<List<Font>>
    val fontsCalligraphi: StateFlow<List<Font>>
    val sortMode: Flow<Int>
    private val sortOrder: Flow<SortOrder>
    val newDate: StateFlow<String>
    val newDateCalligraphi: StateFlow<String>

    init {

        sortMode =

            SettingsRepository.observeInt(context, intPreferencesKey(
                "sortOrder"), SortOrder.POPULAR.ordinal)

        // The stored ordinal indexes SortOrder.values(). An out-of-range value throws, and
        // reordering the enum changes what saved choices mean.
        sortOrder = sortMode.map { SortOrder.values()[it] }

        // Lazily starts collecting on the first subscriber and keeps running until viewModelScope
        // ends.
        sortedFonts =

            observeFonts(null)
                .combine(sortOrder) { fonts, order -> FontFilters.sort(fonts, order) }
                .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

        fonts =

            sortedFonts.map(FontFilters::noCalligraphi)
                .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

        // A null initial value tells "not computed yet" apart from an empty list.
        filteredFonts =

            fonts.map(FontFilters::newFonts)
                .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = null)

        // sortMode is unused in the lambda but still recomputes the title when the sort changes.
        // The stored date defaults to 0.
        newDate = combine(
            filteredFonts,
            sortMode,
            SettingsRepository.observeLong(context, newColorPlaceholderLastDate, 0L)
        ) { newFonts, _, last ->
            FontFilters.newFontsTitle(context, newFonts, last)
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, "")

        // This is a second, separate collection of observeFonts(null), independent of sortedFonts.
        calligraphiSortedFonts =

            observeFonts(null)
                .combine(sortOrder) { fonts, order -> FontFilters.sort(fonts, order) }
                .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

        fontsCalligraphi =

            calligraphiSortedFonts.map(FontFilters::calligraphi)
                .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

        calligraphiFilteredFonts =

            fontsCalligraphi.map(FontFilters::newFonts)
                .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = null)

        newDateCalligraphi = combine(
            calligraphiFilteredFonts,
            sortMode,
            SettingsRepository.observeLong(context, newCalligraphiPlaceholderLastDate, 0L)
        ) { newFonts, _, last ->
            FontFilters.newFontsTitle(context, newFonts, last)
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, "")


    }

    suspend fun getFontFile(fontId: Int): File? {
        // Only the default font is served from assets; every other id goes through the repository.
        if (fontId != DefaultFont.id) {
            return contentRepo.getFontFileById(fontId, true)
        }
        val application = getApplication<Application>()
        // Files under 1024 bytes are treated as truncated copies.
        val file = File(application.filesDir, "defaultFont.ttf")
        // Copy the bundled default font when it is missing or incomplete
        if (!file.exists() || file.length() < 1024L) {
            withContext(Dispatchers.IO) {
                // The asset is opened by the target file's name, and the copy overwrites any
                // partial file.
                application.assets.open(file.name).use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
        }
        return file
    }

    /**
     * A font was checked in a fonts list: its file is fetched (downloaded when needed; the bundled
     * default font is copied from the assets) so that it is ready to apply.
     */
    suspend fun onFontChecked(fontId: Int, isFromApplyDrawer: Boolean) {
        if (fontId == DefaultFont.id) {
            getFontFile(fontId)
        } else {
            contentRepo.getFontFileById(fontId, isFromApplyDrawer)
        }
    }

    /**
     * Loads the font file of [template] (through getFontFile; a template whose id is not a font id
     * gets no file) and then calls [onLoaded] with the template and the file, or null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFont(template: FontTemplate, onLoaded: Function2<*, *, *>) {
        val file = template.id.toIntOrNull()?.let { getFontFile(it) }
        (onLoaded as (FontTemplate, File?) -> Any?).invoke(template, file)
    }

    /**
     * Finds the font named [fontName] (a font's file path, "font_<id>.<ext>", or its title) among
     * the fonts and fetches its file (downloaded when needed) while [fontsLoading] is set; the font
     * (its file path and pro flag) then goes to [selectedFont]. An unknown name is kept as it is; an
     * empty name selects the default font.
     */
    suspend fun loadFont(fontName: String, selectedFont: MutableState<FontInfo>, fontsLoading: MutableState<Boolean>) {
        if (fontName.isEmpty()) {
            selectedFont.value = defaultFont()
            return
        }
        fontsLoading.value = true
        try {
            val fileName = File(fontName).nameWithoutExtension
            val font = observeFonts(null).first().firstOrNull { "font_${it.id}" == fileName || it.title == fontName }
            val file = font?.let { getFontFile(it.id) }
            selectedFont.value = FontInfo(file?.absolutePath ?: fontName, font?.isLocal ?: false)
        } finally {
            fontsLoading.value = false
        }
    }

    fun observeFonts(category: Int?): Flow<List<Font>> =
        contentRepo.observeFonts(category)
}
