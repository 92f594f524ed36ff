/*
 * Paged track list that reloads when the search text settles. Query edits pass through a debounce
 * and invalidate the current paging source. Pager then builds a fresh TrackPagingSource through
 * TrackListFactory.
 */
package com.garlero.music.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.song.SongRepository
import music.track.TrackListFactory
import music.track.TrackPagingSource
import app.paging2.RepoAction

/**
 * Интерфейс взаимодействия между View (RecycladerView, кнопки) и ViewModel
 */
class TrackListVM(
    val getSongsUseCase: SongRepository,
    val getAppleSongsForGenreUseCase: RepoAction,
    val findAppleSongsUseCase: RepoAction,
) : ViewModel() {

    /**
     * Only invalidated when non-null; while it is null, query changes trigger no reload.
     */
    var pagingSource: TrackPagingSource? = null

    val query = mutableStateOf(TextFieldValue(""))

    init {
        // Fast typing such as "rock" emits once after 1500 ms of quiet. drop(1) skips that first
        // settled value (the initial empty text), so opening the screen causes no extra reload.
        val filter = snapshotFlow { query.value.text }
            .debounce(1500)
            .drop(1)
            .distinctUntilChanged()
        // новый запрос перезапускает загрузку страниц
        filter.onEach { pagingSource?.invalidate() }.launchIn(viewModelScope)
    }

    /**
     * Each invalidation makes Pager call this block again for a new paging source, loading 25
     * items per page.
     */
    val songs =
        Pager(PagingConfig(pageSize = 25)) {
            TrackListFactory(this, 1).invoke() as TrackPagingSource
        }

}
