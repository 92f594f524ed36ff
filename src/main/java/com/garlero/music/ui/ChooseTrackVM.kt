package com.garlero.music.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import protocol.HttpClient
import app.music.repository.SongFileCache
import app.song.SongRepository
import music.track.TrackListFactory
import app.paging2.RepoAction

/**
 * Интерфейс взаимодействия между View (Activity, Fragment...) и ViewModel
 */
class ChooseTrackVM(
    private val context: Context,
    private val filesManager: SongFileCache,
    private val getGenresUseCase: SongRepository,
    private val songDownloaded: SongRepository,
    private val customSongDownloaded: SongRepository,
    private val appleGenresUseCase: RepoAction,
    private val okhttp: HttpClient,
) : AndroidViewModel(context.applicationContext as Application) {
    private val tag = "ChooseTrackVM"

    /**
     * ITUNES is the initial value, so the first eager load calls appleGenresUseCase.
     */
    private val source: MutableStateFlow<TrackListFactory> =
        MutableStateFlow(TrackListFactory.ITUNES)

    val sourceFlow: StateFlow<TrackListFactory> = source.asStateFlow()

    /**
     * mapLatest cancels a load still running when the source switches, so an older source's result
     * never replaces a newer one. Eager sharing starts that load right away and shows an empty
     * list until it finishes.
     */
    val tracksFlow: StateFlow<List<*>> =
        source.mapLatest { selected ->
            if (selected == TrackListFactory.ITUNES) appleGenresUseCase() else getGenresUseCase()
        }.distinctUntilChanged().stateIn(
            viewModelScope,
            SharingStarted.Eagerly, emptyList()
        )

    val resultLiveData: MutableLiveData<String> =
        MutableLiveData()

    init {
        resultLiveData.asFlow().debounce(1500)
        resultLiveData.map { it }
    }
}
