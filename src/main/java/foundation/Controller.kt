package foundation

import android.util.SparseBooleanArray
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.Timeline

/**
 * The members of media3's Player that BasePlayer's own methods (seekToNext, seekToPrevious,
 * isPlaying, isCommandAvailable...) read; R8 folded BasePlayer into app.player.base.AbstractPlayer.
 */
interface Controller {
    fun getAvailableCommands(): Player.Commands

    fun getCurrentTimeline(): Timeline

    fun getCurrentMediaItemIndex(): Int

    fun getPlaybackState(): Int

    fun getPlayWhenReady(): Boolean

    fun getPlaybackSuppressionReason(): Int

    fun isPlayingAd(): Boolean

    fun getRepeatMode(): Int

    fun getShuffleModeEnabled(): Boolean

    fun getCurrentPosition(): Long

    fun getMaxSeekToPreviousPosition(): Long
}

/** The commands as a flag set (Commands.flags, private in media3). */
val Player.Commands.flags: FlagSet
    get() = FlagSet.Builder().also { builder -> for (i in 0 until size()) builder.add(get(i)) }.build()

/** The flags as a SparseBooleanArray (FlagSet.flags, private in media3). */
val FlagSet.flags: SparseBooleanArray
    get() = SparseBooleanArray().also { array -> for (i in 0 until size()) array.put(get(i), true) }
