/*
 * AbstractPlayer keeps one untyped delegate whose concrete type is chosen by the constructor that
 * built it, and every concrete method casts that delegate to the one type it needs. The
 * media-settings constructor backs the renderer and collector accessors, an int kind picks a
 * shared timeline window, deque, map, reference or state, and the alpha constructor builds a
 * PlaybackState for drawFrame. The seek helpers read the timeline, repeat mode and shuffle flag
 * through abstract accessors, fill the shared window, and funnel every move into seekToMediaItem.
 * Callers must build the instance with the constructor whose delegate matches the methods they
 * call.
 */
package app.player.base

import analytics.AnalyticsCollector
import android.content.Context
import androidx.lifecycle.A_2
import androidx.lifecycle.G_2
import animation.FloatState
import animation.Floats
import animation.PlaybackParameters
import common.Checks
import config.DrmSessionManager
import app.coroutine.CoroutineScope
import drawing.GlCanvas
import drawscope.DrawScope
import drawscope.RenderParams
import foundation.Controller
import fragment.FragmentOperation
import fragment.FragmentVisibilityResolver
import fragment.Visibility
import geometry.DensityFloat
import graphics.ColorValues
import app.images.MediaPeriodSource
import loader.MediaPeriodId
import loader.MediaSourceWrapper
import loader.PlayerApi
import loader.SampleStream
import loader.SampleStreamImpl
import material.VolumeCalculator
import measurement.AppMeasurement
import measurement.AudioRenderer
import measurement.Logger2
import measurement.Playable
import measurement.Scheduler
import measurement.TrackSelector
import media.PlayerListener
import media.Timeline
import node.LocalMediaItem
import ripple.PlaybackState
import runtime.AlphaState
import runtime.ComposeUtils
import runtime.EmptyMarker
import androidx.compose.ui.graphics.drawscope.DrawTransform
import util.StringTable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import graphics.withAlpha
import animation.getValue
import drawing.getCanvas
import drawing.getSize
import drawing.setSize
import drawing.clipRect
import drawscope.getSize
import drawscope.drawCircle
import foundation.flags
import node.style
import node.toPx

abstract class AbstractPlayer : PlayerApi, Controller, PlayerListener, Playable {

    /**
     * Rejects a null settings object up front, so the accessors below can cast the delegate
     * without a null check.
     */
    constructor(seekParameters: AppMeasurement) {
        Checks.checkNotNull(seekParameters)
        this.delegate = seekParameters
    }

    /**
     * Holds whichever object the chosen constructor stored; its runtime type decides which methods
     * of this class may be called.
     */
    val delegate: Any?

    constructor(fm: FragmentOperation) {
        this.delegate = fm
    }

    constructor(o: Any?) {
        this.delegate = o
    }

    /**
     * Builds the drawing holder: the bounded flag becomes its type, and its scale animatable
     * starts at 0, so drawFrame draws nothing until that value is animated above 0.
     */
    constructor(alpha: AlphaState, bounded: Boolean) {
        val layer = PlaybackState()
        layer.type = bounded
        layer.alphaState = alpha
        layer.scale = Floats.animatable(0.0f)
        layer.interactions = ArrayList<Any>()
        this.delegate = layer
    }

    // The kind selects which backing object is created
    constructor(i: Int) {
        // Kind 6 must be used for the live checks and seeking, kind 7 for timestamps and anything
        // other than 5 to 8 for enqueueEvent.
        val pool = when (i) {
            5 -> AtomicReference<Any?>(null)
            6 -> androidx.media3.common.Timeline.Window()
            7 -> HashMap<Any, Any>()
            8 -> ComposeUtils.stateOf(false, EmptyMarker.DEFAULT)
            else -> {
                // Reading the table runs its static initialiser
                val chars = StringTable.CHARS
                ArrayDeque<Any>(20)
            }
        }
        this.delegate = pool
    }

    abstract fun addObserver(listener: G_2)

    /**
     * The period id is not used; every stream wraps the same delegate, which must be a
     * MediaSourceWrapper.
     */
    override fun createStream(mediaPeriodId: MediaPeriodId): SampleStream =
        SampleStreamImpl(delegate as MediaSourceWrapper, 2)

    abstract fun addSource(
        mediaPeriodSource: MediaPeriodSource,
        mainScope: CoroutineScope
    )

    /**
     * Needs the PlaybackState delegate; it draws one circle whose colour carries the current scale
     * value as its alpha.
     */
    fun drawFrame(item: LocalMediaItem, alpha: Float, colorFilter: Long) {
        val holder = delegate as PlaybackState

        // A NaN argument asks for a computed value from VolumeCalculator using the bounded flag
        // and the item's size; any other number is converted with toPx.
        val resolvedAlpha = if (alpha.isNaN()) {
            val type = holder.type
            VolumeCalculator.radius(item, type, item.style.getSize())
        } else {
            item.toPx(alpha)
        }

        val scrimAlpha = ((holder.scale as FloatState).getValue() as Number).toFloat()

        // A scale of 0 or less skips drawing entirely, which is the state right after
        // construction.
        if (scrimAlpha > 0f) {
            val modulatedColor = ColorValues.withAlpha(scrimAlpha, colorFilter)

            val shouldApplyGrayscale = holder.type

            // The bounded flag chooses a clipped draw; unbounded holders draw the same circle with
            // no clip.
            if (shouldApplyGrayscale) {
                // Clip to the drawing bounds before drawing
                val renderParams = item.style
                val parsedWidth = DensityFloat.width(renderParams.getSize())
                val parsedHeight = DensityFloat.height(renderParams.getSize())

                val glCanvas = renderParams.drawContext

                // The drawing size is saved before the clip and set back after restore, so the
                // clip leaves no trace on later drawing.
                val savedMatrix = glCanvas.getSize()

                // save and restore pair around drawCircle; dropping restore would leave the clip
                // on the canvas for every later draw.
                glCanvas.getCanvas().save()
                glCanvas
                    .getCanvas().clipRect(
                        0.0f, 0.0f, parsedWidth, parsedHeight,
                        1
                    )

                DrawScope.drawCircle(resolvedAlpha, 124, modulatedColor, 0L, item)

                glCanvas.getCanvas().restore()
                glCanvas.setSize(savedMatrix)

            } else {
                DrawScope.drawCircle(resolvedAlpha, 124, modulatedColor, 0L, item)
            }
        }
    }

    abstract fun getLifecycle(): A_2

    abstract fun getSavedState(): Any

    abstract fun getCurrentValue(): Any

    /**
     * Passes -1 as the item index together with the first position argument, so the chosen command
     * is applied without naming a target item.
     */
    fun seekTo(seekCommand: Int) {
        seekToMediaItem(-9223372036854775807L, -1, seekCommand, false)
    }

    /**
     * Looks up the command's bit in the available-command flags; a command number that is not set
     * reads as false.
     */
    fun isCommandAvailable(command: Int): Boolean {
        val set = this.getAvailableCommands()
        val isOn = set.flags.flags.get(command)
        return isOn
    }

    /**
     * An empty timeline is never live; otherwise the current window is filled into the shared
     * Window delegate and its live flag is returned.
     */
    val isCurrentMediaItemLive: Boolean
        get() {
            val timeline = this.getCurrentTimeline()

            val isEmpty = timeline.isEmpty()
            return !isEmpty && timeline.getWindow(
                this.getCurrentMediaItemIndex(),
                delegate as androidx.media3.common.Timeline.Window,
                0L
            ).isLive()
        }

    /**
     * All three checks must hold together: playback state 3, playWhenReady true and suppression
     * reason 0.
     */
    fun getIsPlaying(): Boolean =
        this.getPlaybackState() == 3 &&
                this.getPlayWhenReady() &&
                this.getPlaybackSuppressionReason() == 0

    /**
     * Compares the visibility read from the fragment's view with the cached final visibility; a
     * fragment without a view resolves to null.
     */
    fun getIsVisibleOnScreen(): Boolean {
        val wrapper = delegate as FragmentOperation

        val resolvedVisibility = wrapper.fragment.view?.let { target ->
            FragmentVisibilityResolver.fromView(target)
        }

        val cachedVisibility = wrapper.finalVisibility
        // Reports false only when the two values differ and one of them is VISIBLE. Example:
        // VISIBLE against cached GONE gives false, GONE against INVISIBLE gives true.
        val isVisible = !(resolvedVisibility != cachedVisibility
                && (resolvedVisibility == Visibility.VISIBLE
                || cachedVisibility == Visibility.VISIBLE))

        return isVisible
    }

    /**
     * The deque is capped at 20 entries, matching its initial capacity; events offered while it is
     * full are dropped silently.
     */
    fun enqueueEvent(event: PoolKey) {
        val limit = delegate as ArrayDeque<Any>
        if (limit.size < 20) {
            limit.offer(event)
        }
    }

    abstract fun removeObserver(listener: G_2)

    /**
     * The renderer is passed through checkInitialized before it is handed out.
     */
    override fun getAudioRenderer(): AudioRenderer {
        var value = (delegate as AppMeasurement).audioRenderer
        AppMeasurement.checkInitialized(value)
        return value
    }

    abstract fun removeSource(
        mediaPeriodSource: MediaPeriodSource
    )

    /**
     * A later call with the same key overwrites the earlier time.
     */
    fun recordTimestamp(timestampType: String) {
        val timestampMap = delegate as HashMap<String, Any>
        timestampMap.put(timestampType, System.currentTimeMillis())
    }

    abstract fun seekToMediaItem(
        positionMs: Long,
        mediaItemIndex: Int,
        seekCommand: Int,
        isRepeatingCurrentMediaItem: Boolean
    )

    /**
     * An empty timeline or a playing ad skips item navigation and issues command 9 with no target
     * index.
     */
    fun seekToNext() {
        val canSeek = !this.getCurrentTimeline().isEmpty() && !this.isPlayingAd()

        if (!canSeek) {
            this.seekTo(9)
            return
        }

        val timeline = this.getCurrentTimeline()
        val nextMediaItemIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val currentWindowIndex = this.getCurrentMediaItemIndex()
            val repeatMode = this.getRepeatMode()
            timeline.getNextWindowIndex(
                currentWindowIndex,
                if (repeatMode == 1) 0 else repeatMode,
                this.getShuffleModeEnabled()
            )
        }

        // The next index is computed again below from a fresh timeline; the -1 and same-item
        // checks are made on that second result.
        if (nextMediaItemIndex != -1) {
            val timelineNow = this.getCurrentTimeline()
            val targetIndex = if (timelineNow.isEmpty()) {
                -1
            } else {
                val currentWindowIndex = this.getCurrentMediaItemIndex()
                val repeatMode = this.getRepeatMode()
                timelineNow.getNextWindowIndex(
                    currentWindowIndex,
                    if (repeatMode == 1) 0 else repeatMode,
                    this.getShuffleModeEnabled()
                )
            }

            if (targetIndex == -1) {
                this.seekTo(9)
            } else if (targetIndex == this.getCurrentMediaItemIndex()) {
                this.seekToMediaItem(-9223372036854775807L, this.getCurrentMediaItemIndex(), 9, true)
            } else {
                this.seekToMediaItem(-9223372036854775807L, targetIndex, 9, false)
            }
        } else {
            // With no next item, a live and dynamic current window is re-sought at the same index
            // instead of issuing the bare command.
            if (this.isCurrentMediaItemLive) {
                val timelineNow = this.getCurrentTimeline()
                if (!timelineNow.isEmpty() &&
                    timelineNow.getWindow(this.getCurrentMediaItemIndex(), delegate as androidx.media3.common.Timeline.Window, 0L).isDynamic) {
                    this.seekToMediaItem(-9223372036854775807L, this.getCurrentMediaItemIndex(), 9, false)
                    return
                }
            }
            this.seekTo(9)
        }
    }

    /**
     * Mirrors seekToNext with command 7 and previous indices, adding a live-stream branch and a
     * position threshold.
     */
    fun seekToPrevious() {
        val canSeek = !this.getCurrentTimeline().isEmpty() && !this.isPlayingAd()

        if (!canSeek) {
            this.seekTo(7)
            return
        }

        val timeline = this.getCurrentTimeline()
        val previousMediaItemIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val currentWindowIndex = this.getCurrentMediaItemIndex()
            val repeatMode = this.getRepeatMode()
            timeline.getPreviousWindowIndex(
                currentWindowIndex,
                if (repeatMode == 1) 0 else repeatMode,
                this.getShuffleModeEnabled()
            )
        }
        val hasPreviousMediaItem = previousMediaItemIndex != -1

        // A live window that cannot be sought within jumps straight to the previous item when one
        // exists, ignoring the playback position.
        if (this.isCurrentMediaItemLive) {
            val timelineNow = this.getCurrentTimeline()
            val isSeekable = !timelineNow.isEmpty() &&
                    timelineNow.getWindow(this.getCurrentMediaItemIndex(), delegate as androidx.media3.common.Timeline.Window, 0L).isSeekable
            if (!isSeekable) {
                if (hasPreviousMediaItem) {
                    val latestTimeline = this.getCurrentTimeline()
                    val targetIndex = if (latestTimeline.isEmpty()) {
                        -1
                    } else {
                        val currentWindowIndex = this.getCurrentMediaItemIndex()
                        val repeatMode = this.getRepeatMode()
                        latestTimeline.getPreviousWindowIndex(
                            currentWindowIndex,
                            if (repeatMode == 1) 0 else repeatMode,
                            this.getShuffleModeEnabled()
                        )
                    }

                    if (targetIndex == -1) {
                        this.seekTo(7)
                        return
                    }
                    if (targetIndex == this.getCurrentMediaItemIndex()) {
                        this.seekToMediaItem(-9223372036854775807L, this.getCurrentMediaItemIndex(), 7, true)
                        return
                    }
                    this.seekToMediaItem(-9223372036854775807L, targetIndex, 7, false)
                    return
                }
                this.seekTo(7)
                return
            }
        }

        // Moving to the previous item needs a previous index and a position no later than the
        // threshold. Example: threshold 3000, position 2500 moves back; position 5000 restarts the
        // current item at 0.
        if (hasPreviousMediaItem && this.getCurrentPosition() <= this.getMaxSeekToPreviousPosition()) {
            val timelineNow = this.getCurrentTimeline()
            val targetIndex = if (timelineNow.isEmpty()) {
                -1
            } else {
                val currentWindowIndex = this.getCurrentMediaItemIndex()
                val repeatMode = this.getRepeatMode()
                timelineNow.getPreviousWindowIndex(
                    currentWindowIndex,
                    if (repeatMode == 1) 0 else repeatMode,
                    this.getShuffleModeEnabled()
                )
            }

            if (targetIndex == -1) {
                this.seekTo(7)
            } else if (targetIndex == this.getCurrentMediaItemIndex()) {
                this.seekToMediaItem(-9223372036854775807L, this.getCurrentMediaItemIndex(), 7, true)
            } else {
                this.seekToMediaItem(-9223372036854775807L, targetIndex, 7, false)
            }
        } else {
            // Covers no previous item and positions past the threshold: seeks to position 0 in the
            // current item.
            this.seekToMediaItem(0L, this.getCurrentMediaItemIndex(), 7, false)
        }
    }

    abstract fun update(
        value: Any?
    )

    /**
     * True both when the key was never recorded and when it maps to null.
     */
    fun hasNoTimestamp(timestampType: String): Boolean {
        val timestampMap = delegate as HashMap<String, Any>
        val hasNoTimestamp = timestampMap[timestampType] == null
        return hasNoTimestamp
    }

    abstract fun applyParameters(
        parameters: PlaybackParameters
    )

    abstract fun refresh()

    /**
     * The renderer must pass checkInitialized before it is released.
     */
    fun release() {
        val renderer = (delegate as AppMeasurement).audioRenderer
        AppMeasurement.checkInitialized(renderer)
        renderer.release()
    }

    override fun getAnalyticsCollector(): AnalyticsCollector =
        (delegate as AppMeasurement).analyticsCollector

    override fun getContext(): Context =
        (delegate as AppMeasurement).context

    override fun getMediaSourceFactory(): DrmSessionManager =
        (delegate as AppMeasurement).mediaSourceFactory

    /**
     * Each read casts the delegate and runs checkCreated on the value before returning it;
     * trackSelector works the same way.
     */
    val seekParameters: Scheduler
        get() = (delegate as AppMeasurement).seekParameters.also {
            AppMeasurement.checkCreated(it)
        }

    val trackSelector: TrackSelector
        get() = (delegate as AppMeasurement).trackSelector.also {
            AppMeasurement.checkCreated(it)
        }

    /**
     * Like getAudioRenderer, the video renderer goes through checkInitialized before it is
     * returned.
     */
    override fun getVideoRenderer(): Logger2 {
        val D2: Logger2 = (delegate as AppMeasurement).videoRenderer
        AppMeasurement.checkInitialized(D2)
        return D2
    }

}
