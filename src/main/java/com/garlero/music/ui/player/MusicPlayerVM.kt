/*
 * ViewModel around one ExoPlayer for full-track playback. A 30 ms poll keeps isPlaying in step
 * with the player and publishes progress as a percentage. Callers set seekPercent and then call
 * seekByPercent to jump to that point.
 */
package com.garlero.music.ui.player

import analytics.PlayerAnalyticsListener
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.facebook.imagepipeline.nativecode.ComposeUtils
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.music.repository.SongFileCache

class MusicPlayerVM(

    app: Application,
    val filesMan: SongFileCache
) : AndroidViewModel(app) {

    var seekPercent: Float = 0f

    val isPlaying = MutableLiveData(false)

    val player = ExoPlayer.Builder(app).build().apply {
        prepare()
        repeatMode = Player.REPEAT_MODE_ONE
        addAnalyticsListener(PlayerAnalyticsListener())
    }

    init {
        player.volume
    }

    /**
     * Progress runs from 0 to 100: 45000 ms of 180000 ms gives 25. isPlaying is posted only when
     * it differs, which also catches state changes made outside setPlaying.
     */
    val playbackState: StateFlow<Float> =
        ComposeUtils.timer(30L).conflate()
            .onEach { if (isPlaying.value != player.isPlaying) isPlaying.postValue(player.isPlaying) }
            .map { if (player.duration > 0) player.currentPosition * 100f / player.duration else 0f }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0f)
    var volume: Float = 100f

    var autoPlay = true
    var currentUrl = ""

    override fun onCleared() {
        player.stop()
        isPlaying.postValue(false)
        // The player is not used after this: its playback thread ends.
        player.release()
    }

    /**
     * позицию получает из seekPercent
     */
    fun seekByPercent() {
        player.apply {
            if (isCurrentMediaItemSeekable && duration > 0) {
                // With a duration of 200000 ms and seekPercent 25, this seeks to 50000 ms. Nothing
                // happens if the item cannot seek or its duration is unknown.
                seekTo((duration * seekPercent / 100).toLong())
            }
        }
    }



    fun setPlaying(value: Boolean) {
        player.setPlayWhenReady(value)
        // The requested state is posted at once; if the player does not actually start, the poll
        // corrects isPlaying.
        isPlaying.postValue(value)
    }

}
