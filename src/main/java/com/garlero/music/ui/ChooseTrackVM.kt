/*
 * ViewModel for picking a track source and browsing its genres. The selected source in
 * selectedMode drives tracksFlow, which switches between the Apple genres action and the
 * repository's genres. The list is shared as a StateFlow that is collected from construction
 * onward. searchQuery and resultLiveData hold UI text and results next to that list.
 */
package com.garlero.music.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import protocol.HttpClient
import app.music.repository.SongFileCache
import app.song.SongRepository
import music.TrackSource
import app.paging2.RepoAction

/**
 * Интерфейс взаимодействия между View (Activity, Fragment...) и ViewModel
 */
class ChooseTrackVM(
    val context: Context,
    val filesManager: SongFileCache,
    private val getGenresUseCase: SongRepository,
    val songDownloadedUseCase: SongRepository,
    val customSongDownloadedUseCase: SongRepository,
    private val appleGenresUseCase: RepoAction,
    val okHttp: HttpClient,
) : AndroidViewModel(context.applicationContext as Application) {
    val tag = "ChooseTrackVM"

    /**
     * Starts as ITUNES, so the first list tracksFlow collects comes from appleGenresUseCase.
     */
    val selectedMode: MutableStateFlow<TrackSource> =
        MutableStateFlow(TrackSource.ITUNES)

    val sourceFlow: StateFlow<TrackSource> = selectedMode.asStateFlow()

    /** Text of the catalog search; the SIDLY source clears it. */
    val searchQuery = MutableStateFlow("")

    /**
     * flatMapLatest cancels the previous source's flow on each selection change. For example,
     * switching from ITUNES to another value drops the Apple flow and collects getGenresUseCase()
     * instead. With Eagerly, collection starts in viewModelScope at construction, so the list is
     * empty until the first emission. distinctUntilChanged skips a list equal to the last one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val tracksFlow: StateFlow<List<*>> =
        selectedMode.flatMapLatest { selected ->
            @Suppress("UNCHECKED_CAST")
            (if (selected == TrackSource.ITUNES) appleGenresUseCase() else getGenresUseCase()) as Flow<List<*>>
        }.distinctUntilChanged().stateIn(
            viewModelScope,
            SharingStarted.Eagerly, emptyList<Any?>()
        )

    val resultLiveData: MutableLiveData<String> =
        MutableLiveData()

    init {
        resultLiveData.asFlow().debounce(1500)
        resultLiveData.map { it }
    }
}
