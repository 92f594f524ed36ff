/*
 * Acts on the play view model: kind 0 turns a DisposableEffectScope into a Disposer for it, and
 * any other kind takes a clicked SongItem, posts it to errorLiveData, then starts playing it.
 */
package app.track.ui

import com.garlero.music.ui.PlaySateVM
import app.permissions.Disposer
import functions.OneArgFunction
import androidx.compose.runtime.DisposableEffectScope as DisposableScope
import songs.SongItem

class PlayStateCallback(
    private val playVM: PlaySateVM,
    private val kind: Int,
) : OneArgFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as DisposableScope
            Disposer(playVM, 16)
        }

        else -> {
            playVM.errorLiveData.postValue(value as SongItem)
            playVM.playTrack(value)
            Unit
        }
    }
}
