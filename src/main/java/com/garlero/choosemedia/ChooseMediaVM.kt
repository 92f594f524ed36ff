/*
 * Exposes the repository holder's current media source as a StateFlow that starts collecting at
 * once and reads GALLERY until the holder's flow first emits.
 */
package com.garlero.choosemedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import app.media.download.MediaSource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChooseMediaVM(repo: MediaRepository) : ViewModel() {

    val repository = repo

    val mediaFlow = repo.holder.flow.map {
        it
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly, MediaSource.GALLERY
    )

}
