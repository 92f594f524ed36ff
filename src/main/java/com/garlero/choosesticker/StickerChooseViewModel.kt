/*
 * Holds the state of a sticker-picking screen backed by GIPHY content. search turns a query into a
 * GPHContent request and pushes it into a one-slot replayed shared flow. stickersFlow mirrors that
 * flow as a StateFlow that starts with trending stickers, so collectors get the latest request.
 * The search field text, the selected category and a fixed list of category title resources are
 * kept alongside for the UI.
 */
package com.garlero.choosesticker

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fonts2.FontsRepository
import app.support2.SearchTracker
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.pagination.GPHContent
import com.google.firebase.messaging.g_2
import com.garlero.sidebyside.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class StickerChooseViewModel(fileMan: FontsRepository) : ViewModel() {

    val fileManager = fileMan
    val searchTracker = SearchTracker()
    val trendingObserver = g_2(this)
    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never has to suspend and always succeeds; a new
     * request replaces one that has not been consumed yet.
     */
    val searchQueryFlow = MutableSharedFlow<GPHContent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val stickersFlow = searchQueryFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        GPHContent.trendingStickers
    )

    val searchFieldState = mutableStateOf(TextFieldValue(""))
    /**
     * Starts on POPULAR, a plain string key rather than one of the categoryTitles resource ids.
     */
    val selectedCategory = mutableStateOf(POPULAR)

    fun search(query: String) {
        // A blank query such as "  " falls back to trending stickers instead of searching for
        // whitespace.
        if (query.isNotBlank()) {
            searchQueryFlow.tryEmit(GPHContent.searchQuery(query, MediaType.sticker))
        } else {
            searchQueryFlow.tryEmit(GPHContent.trendingStickers)
        }
    }

    companion object {

        private const val POPULAR = "POPULAR"

        val categoryTitles = intArrayOf(
            R.string.sticker_title_popular,
            R.string.sticker_title_arrows,
            R.string.sticker_title_social,
            R.string.sticker_title_rating,
            R.string.sticker_title_paper,
            R.string.sticker_title_travel,
            R.string.sticker_title_tapes,
            R.string.sticker_title_new_post,
            R.string.sticker_title_swipe_up,
            R.string.sticker_title_sale,
            R.string.sticker_title_shapes,
            R.string.sticker_title_click,
            R.string.sticker_title_effect,
            R.string.sticker_title_boho,
            R.string.sticker_title_frame,
            R.string.sticker_title_sketch,
            R.string.sticker_title_love,
            R.string.sticker_title_stickers,
            R.string.sticker_title_like,
            R.string.sticker_title_flowers,
            R.string.sticker_title_geometry,
            R.string.sticker_title_dog,
            R.string.sticker_title_cat
        ).toTypedArray()
    }

}
