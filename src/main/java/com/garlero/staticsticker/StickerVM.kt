package com.garlero.staticsticker

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.sticker2.StickerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import app.model.ColorPalette
import prefs.preferenceFlow
import sorting.StickerSort
import tint.TintHelper

@HiltViewModel
class StickerVM @Inject constructor(
    @ApplicationContext context: Context,
    private val contentRepo: StickerRepository,
    okhttp: OkHttpClient,
) : AndroidViewModel(context.applicationContext as Application) {
    /**
     * Sorts by order, and ties are broken by id so the sequence is deterministic.
     */
    val stickerComparator = compareBy<Sticker>({ it.order }, { it.id })

    val tintHelper = TintHelper(4)
    /**
     * The colours are re-parsed each time the cached preference string changes.
     */
    private val colorsFlow = getApplication<Application>().applicationContext
        .preferenceFlow(stringPreferencesKey("cachedTintColorKey"), "")
        .map { parseTintColors(it) }

    /**
     * Sort order is stored as an enum ordinal, so reordering StickerSort changes what saved values
     * mean.
     */
    val sortOrder = context.preferenceFlow(intPreferencesKey("sortOrderStikers"), StickerSort.POPULAR.ordinal)
        .stateIn(viewModelScope, SharingStarted.Eagerly, StickerSort.POPULAR.ordinal)

    val stickerTags = contentRepo.categories
        .combine(colorsFlow) { categories, colors ->
            categories.updateColors(colors)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Leaves out the last category when building the badge; an empty list stays empty.
     */
    private val tagsWithoutRecent = stickerTags.map { tags -> tags.dropLast(1) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Recomputes whenever the tags, sort or stored date change; the date is 0 when never saved,
     * and the title is empty until the first result.
     */
    val newBadgeTitle = combine(
        tagsWithoutRecent,
        sortOrder,
        context.preferenceFlow(longPreferencesKey("newStickerPlaceholderLastDate"), 0L),
    ) { tags, sort, lastDate ->
        newStickerBadgeTitle(context, tags, sort, lastDate)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * A sticker that sits in two categories appears twice here.
     */
    val stickers = stickerTags.map { tags -> tags.flatMap { it.stickers } }
        .map { items -> items.sortedWith(stickerComparator) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun setSortOrder(id: Int, value: Boolean) {
        viewModelScope.launch {
            getApplication<Application>().applicationContext.settingsRepo.save(id, value)
        }
    }

    suspend fun loadBadge(templateId: Int): ColorPalette {
        // Uses the default palette when no colours are parsed for this id.
        return colorsFlow.first()[templateId] ?: ColorPalette.Default
    }

    fun fetchContent(id: Int) {
        // Runs in the repository's scope, so clearing this view model does not cancel tracking.
        contentRepo.scope.launch {
            contentRepo.trackUse(id)
        }
    }
}
