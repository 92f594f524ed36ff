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
import app.cydanex.SetTintSuspendLambda
import app.cydanex.TintMapTypeToken
import app.fonts.NewBadgeTitle
import app.sticker.StickerCategoryEntity
import app.sticker.StickerEntity
import com.google.gson.Gson
import app.cydanex.StickerListMapper
import app.util.SettingsRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@HiltViewModel
class StickerVM @Inject constructor(
    @ApplicationContext context: Context,
    val contentRepo: StickerRepository,
    okhttp: OkHttpClient,
) : AndroidViewModel(context.applicationContext as Application) {
    /**
     * Sorts by position, and ties are broken by id so the sequence is deterministic.
     */
    val stickerComparator = compareBy<StickerEntity>({ it.position }, { it.id })

    val tintHelper = TintHelper(4)
    /**
     * The colours are re-parsed each time the cached preference string changes.
     */
    val colorsFlow = getApplication<Application>().applicationContext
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
     * The stickers of the category [categoryId], in position order.
     */
    fun stickers(categoryId: Int) = contentRepo.stickers(categoryId)
        .map { items -> items.sortedWith(stickerComparator) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    fun setSortOrder(id: Int, value: Boolean) {
        viewModelScope.launch {
            SetTintSuspendLambda(value, this@StickerVM, id)()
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

    /**
     * Categories in the chosen list order: starred ones first, then the server's position.
     */
    val sortFilters: Comparator<Any?> = compareBy<Any?>(
        { !(it as StickerCategoryEntity).isFavourite },
        { (it as StickerCategoryEntity).position },
    )

    /** The tint of each category, keyed by category id, from its stored JSON; blank or broken JSON gives none. */
    private fun parseTintColors(json: String): Map<Int, ColorPalette> {
        if (json.isBlank()) return emptyMap()
        return try {
            Gson().fromJson<Map<Int, ColorPalette>>(json, TintMapTypeToken().type) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /** Each category with its stored tint as the centre image tint (the default when none). */
    private fun List<StickerCategoryEntity>.updateColors(colors: Map<Int, ColorPalette>): List<StickerCategoryEntity> =
        map { it.copy(centerImgTintColor = colors[it.id] ?: ColorPalette.DEFAULT) }

    /**
     * The "new stickers" title for the newest of [tags]: empty unless it was created after
     * [lastDate] and the list is not already sorted by newest ([NewBadgeTitle] mode 2).
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun newStickerBadgeTitle(context: Context, tags: List<StickerCategoryEntity>?, sort: Int, lastDate: Long): String {
        val newest = tags?.maxByOrNull { it.createdAt }
        val title = NewBadgeTitle(context, null, 2) as suspend (Any?, Int, Long) -> String
        return title(newest, sort, lastDate)
    }

    /** The categories in the chosen [sortOrder]: newest first for StickerSort.NEW ([tintHelper]), else [sortFilters]. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val sortedTags = sortOrder.flatMapLatest { sort ->
        flow<Any?> { stickerTags.collect(StickerListMapper(this, this@StickerVM, if (sort == StickerSort.NEW.ordinal) 0 else 1)) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<StickerCategoryEntity>()) as StateFlow<List<StickerCategoryEntity>>

    /** Stores the categories' order [sort] (a [StickerSort] ordinal). */
    fun setSort(sort: Int) {
        viewModelScope.launch { SettingsRepository.set(getApplication(), intPreferencesKey("sortOrderStikers"), sort) }
    }

    /** The "new" badge was opened: it shows again only for categories created after now. */
    fun newBadgeSeen() {
        viewModelScope.launch { SettingsRepository.set(getApplication(), longPreferencesKey("newStickerPlaceholderLastDate"), System.currentTimeMillis()) }
    }
}
