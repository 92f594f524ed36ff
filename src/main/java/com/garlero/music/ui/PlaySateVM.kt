/*
 * Plays one audio URL at a time through ExoPlayer. Requesting the item that is already loaded
 * toggles pause; a different item replaces the media source and starts it. currentTrackLiveData
 * holds the playing item, or null while paused or cleared. playbackState samples progress every
 * 300 ms.
 */
package com.garlero.music.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import com.facebook.imagepipeline.nativecode.ComposeUtils
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import model.SongItem

/**
 * Интерфейс взаимодействия между View (Activity, Fragment...) и ViewModel.
 * Над воспроизведением аудио файлов
 */
class PlaySateVM(
    private val context: Context
) : ViewModel() {

    val currentTrackLiveData = MutableLiveData<SongItem?>()
    private var currentItem: SongItem? = null
    val errorLiveData = MutableLiveData<SongItem?>()

    init {
        ComposeUtils.timer(300L).conflate().map { player.isPlaying }.asLiveData()
    }

    /**
     * Prepared with no media, and set to repeat the current item endlessly.
     */
    val player = SimpleExoPlayer.Builder(context).build().apply {
        prepare()
        repeatMode = Player.REPEAT_MODE_ONE
    }
    /**
     * Progress is a fraction from 0 to 1: position 30000 ms of a 120000 ms track gives 0.25. It
     * stays 0 while the duration is unknown or not positive.
     */
    val playbackState: StateFlow<Float> =
        ComposeUtils.timer(300L).conflate()
            .map { if (player.duration > 0) player.currentPosition.toFloat() / player.duration else 0f }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    /**
     * Observers are cleared first and the player is released last; after release the player cannot
     * be used again.
     */
    override fun onCleared() {
        errorLiveData.postValue(null)
        currentTrackLiveData.postValue(null)
        player.playWhenReady = false
        player.stop()
        player.release()
    }


    /**
     * Включить или поствить на паузу
     */
    fun playTrack(item: SongItem?) {
        // A null item or null url leaves playback unchanged.
        item?.run {
            url?.let { url ->
                if (id == currentItem?.id) {
                    // достаточно приостановить или возобновить
                    val wasPlaying = player.isPlaying
                    player.playWhenReady = !wasPlaying
                    currentTrackLiveData.postValue(if (wasPlaying) null else item)
                } else {
                    // НОВЫЙ ИСТОЧНИК
                    val mediaSource = ProgressiveMediaSource.Factory(
                        DefaultDataSourceFactory(
                            context,
                            Util.getUserAgent(context, "ResultPlayer")
                        ),
                        DefaultExtractorsFactory()
                    ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                    // The old source is stopped before the new one is set and prepared.
                    // currentItem changes only here, so later toggles compare against the newly
                    // loaded item.
                    player.stop()
                    player.setMediaSource(mediaSource)
                    player.prepare()
                    currentTrackLiveData.postValue(item)
                    currentItem = item
                    player.playWhenReady = true
                }
            }
        }
    }
}
