/*
 * Bundles three separate jobs behind one set of untyped fields, each filled by a different
 * constructor. The jobs are drawing frames of an animated image onto a canvas through a reused
 * bitmap, and tracking the routed audio device to push new audio capabilities to a sink on its
 * playback looper. The third is grouping queued analytics events into per-user sessions that are
 * handed to a submission queue's executor. A field's meaning depends on which constructor built
 * the instance, so each method works only on an instance from its matching constructor; otherwise
 * its casts throw. drawFrame chooses drawDirect or drawScaled, and both get their bitmap from
 * obtainBitmap under the instance lock.
 */
@file:OptIn(androidx.media3.common.util.UnstableApi::class)

package render3

import dispatch.SubmissionQueue
import dispatch.TrackSelector

import animated.AnimatedFrame
import animated.AnimatedImage
import animated.AnimationResult

import timing.FrameTimingUtil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioDeviceInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import com.giphy.sdk.analytics.models.AnalyticsEvent
import com.giphy.sdk.analytics.models.Session
import com.giphy.sdk.analytics.models.enums.AttributeKey
import com.google.android.gms.internal.measurement.t2_2

import pingback.ApiClient
import pingback.Callback
import pingback.EventEntity
import pingback.FlushTask
import pingback.Wrapper

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

import audio.AudioRenderer
import audio.AudioSink
import audio.DeviceCallback
import audio.RoutedDevice
import audio.SurroundSoundObserver

import renderer.BaseRenderer

import receiver.DeviceReceiver

import androidx.media3.common.AudioAttributes
import app.editor2.TaskListener
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.common.util.Util

class SessionRenderer {
    /**
     * Holds an AtomicBoolean, the frame timing helper, the application context or the scheduled
     * executor, depending on the constructor.
     */
    @JvmField val host: Any
    /**
     * Holds the animation result, the task listener whose sink receives capabilities, or the
     * session map keyed by "user:" plus the user id.
     */
    @JvmField var source: Any? = null
    /**
     * Holds an empty map, the animated image, or the handler built in the audio constructor.
     */
    @JvmField var data: Any? = null
    /**
     * Holds an empty map, the fitted drawing bounds used by drawDirect, or a DeviceCallback that
     * is only created on API 23 and above.
     */
    @JvmField var bounds: Any? = null
    /**
     * Holds an empty map, the source rect drawDirect reuses, a DeviceReceiver on API 21 and above,
     * or the Wrapper whose list collects handled events.
     */
    @JvmField val buffer: Any?
    @JvmField val extra: Any?

    @JvmField var durations: Any? = null
    /**
     * Enables downscaling in drawScaled and decides in flushEvents whether anonymous ids are sent;
     * setAudioFormat returns at once while it is false.
     */
    @JvmField var scaling: Boolean = false
    /**
     * Holds the per-frame info array, the current RoutedDevice, or a FlushTask, depending on the
     * constructor.
     */
    @JvmField var frames: Any? = null
    /**
     * Holds the reused frame bitmap, the audio attributes, or the SubmissionQueue.
     */
    @JvmField var state: Any? = null

    constructor() {
        host = AtomicBoolean()
        source = null
        // Each map starts with 16 buckets and a load factor of 1.0, so it only grows after holding
        // 16 entries.
        data = HashMap<Any?, Any?>(16, 1.0f)
        bounds = HashMap<Any?, Any?>(16, 1.0f)
        buffer = HashMap<Any?, Any?>(16, 1.0f)
        extra = HashMap<Any?, Any?>(16, 1.0f)
        durations = null
        scaling = false
        frames = arrayOf<String>()
        state = t2_2(3)
    }

    constructor(timing: FrameTimingUtil, result: AnimationResult, rect: Rect?, downscale: Boolean) {
        buffer = Rect()
        extra = Rect()
        host = timing
        source = result
        // The result must carry an image; every frame-drawing method reads it back from data.
        val image = result.image
        data = image
        val frameDurations = image.frameDurations()
        // durations keeps this same array, so it ends up holding the adjusted values from the loop
        // below.
        durations = frameDurations
        // Frames shorter than 11 ms are shown for 100 ms.
        for (i in frameDurations.indices) {
            // For example, durations [5, 40, 10] become [100, 40, 100].
            if ((frameDurations[i] < 11)) frameDurations[i] = 100
        }

        frameDurations.fold(0) { acc, d -> acc + d }
        // Each entry is the start time of its frame; for [100, 40, 100] the timestamps are [0,
        // 100, 140].
        val timestamps = IntArray(frameDurations.size)
        var elapsed = 0
        for (i in frameDurations.indices) {
            timestamps[i] = elapsed
            elapsed += frameDurations[i]
        }
        bounds = fitBounds(image, rect)
        scaling = downscale
        // Caches frameInfo for each index from 0 to frameCount - 1.
        frames = Array(image.frameCount()) { image.frameInfo(it) }
    }

    constructor(context: Context, listener: TaskListener?, audioAttributes: AudioAttributes?, routedDevice: RoutedDevice?) {
        host = context.applicationContext
        source = listener
        state = audioAttributes
        this.frames = routedDevice
        val looper = Looper.myLooper()
        // The handler runs on the calling thread's looper, falling back to the main looper when
        // that thread has none.
        val handler = Handler(looper ?: Looper.getMainLooper(), null)
        data = handler
        val sdkInt = Util.SDK_INT
        // On API levels below these checks, the device callback and receiver fields stay null.
        bounds = if (sdkInt >= 23) DeviceCallback(this) else null
        buffer = if (sdkInt >= 21) DeviceReceiver(this, 3) else null

        val manufacturer = Util.MANUFACTURER
        // The surround-sound setting URI is only looked up for two manufacturers; on all others it
        // is null and no observer is built.
        val uri: Uri? = if ("Amazon" != manufacturer && "Xiaomi" != manufacturer) {
            null
        } else {
            Settings.Global.getUriFor("external_surround_sound_enabled")
        }
        // The observer is built with the handler and the application context's content resolver.
        extra = if (uri != null) SurroundSoundObserver(this, handler, (host as Context).contentResolver, uri) else null
    }

    constructor(printLayout: Boolean) {
        val queue = SubmissionQueue(true, false)
        state = queue
        // flushEvents reads this flag as scaling to decide whether each event's anonymousId is
        // kept or replaced by an empty string.
        scaling = printLayout
        durations = ApiClient("YOUR_GIPHY_API_KEY", true, false)
        frames = FlushTask(this, 0)
        // Session submissions run on the queue's executor, while this single-thread scheduler is
        // kept in host.
        val service = Executors.newSingleThreadScheduledExecutor()
        host = service
        // sessions is keyed by "user:" plus the user id, extra holds events waiting to be flushed,
        // and buffer collects the events already handled.
        source = HashMap<String, Session>()
        extra = ArrayList<EventEntity>()
        buffer = Wrapper(0)
    }

    /**
     * Applies the capabilities only when scaling is true and they differ from the ones last stored
     * in durations. The call must run on the sink's playback looper, otherwise it throws
     * IllegalStateException naming both threads, with "null" for a side that has no looper.
     */
    fun setAudioFormat(media: AudioCapabilities) {
        if (!scaling || media == durations) {
            return
        }
        durations = media
        val sink = (source as TaskListener).sink as AudioSink
        val looper = Looper.myLooper()
        val playbackLooper = sink.playbackLooper
        if (playbackLooper != looper) {
            val playbackName = if (playbackLooper == null) "null" else playbackLooper.thread.name
            val currentName = if (looper == null) "null" else looper.thread.name
            throw IllegalStateException("Current looper ($currentName) is not the playback looper ($playbackName)")
        }
        // The sink is only touched when its own capabilities differ from the new ones.
        if (media != sink.capabilities) {
            sink.capabilities = media
            val listener = sink.listener
            if (listener != null) {
                val renderer: BaseRenderer = listener.content as AudioRenderer
                // The renderer's listener is read under the renderer's lock, then the selector's
                // settings are checked under the selector's lock; checkNotNull throws
                // IllegalStateException when they are null.
                val selector: TrackSelector? = synchronized(renderer.lock) {
                    renderer.capabilitiesListener
                }
                if (selector != null) {
                    synchronized(selector.lock) {
                        checkNotNull(selector.settings)
                    }
                }
            }
        }
    }

    /**
     * Keeps one bitmap and replaces it only when it is too small on either side. For example, a
     * cached 200x100 bitmap with a request for 150x120 is recycled and replaced by a new 150x120
     * one, while a request for 100x50 keeps the 200x100 one. Every caller gets the bitmap cleared
     * to transparent.
     */
    fun obtainBitmap(newWidth: Int, newHeight: Int): Bitmap {
        synchronized(this) {
            if (state != null && ((state as Bitmap).width < newWidth || (state as Bitmap).height < newHeight)) {
                if (state != null) {
                    (state as Bitmap).recycle()
                    state = null
                }
            }
            if (state == null) {
                state = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
            }
            (state as Bitmap).eraseColor(Color.TRANSPARENT) // Always erase old values.
            return state as Bitmap
        }
    }

    /**
     * The frame is disposed in finally, so it is released even when drawing throws.
     */
    fun drawFrame(frameNumber: Int, output: Canvas) {
        val image = data as AnimatedImage
        val surface = image.frame(frameNumber)
        try {
            if (image.supportsScaledRendering()) {
                drawDirect(output, surface)
            } else {
                drawScaled(output, surface)
            }
        } finally {
            surface.dispose()
        }
    }


    /**
     * A null device clears the routed device. Otherwise capabilities are recomputed from the
     * stored attributes, or AudioAttributes.DEFAULT when there are none, and passed to
     * setAudioFormat.
     */
    fun onAudioDeviceChanged(audioDeviceInfo: AudioDeviceInfo?) {
        val current = frames as RoutedDevice?
        if (Util.areEqual(audioDeviceInfo, current?.device)) {
            return
        }
        val routedDevice = if (audioDeviceInfo != null) RoutedDevice(audioDeviceInfo) else null
        frames = routedDevice
        val newProfile = AudioCapabilities.getCapabilities(host as Context, state as AudioAttributes? ?: AudioAttributes.DEFAULT, routedDevice?.device)
        setAudioFormat(newProfile)
    }

    /**
     * With scaling on, the scale is the larger of the two ratios of frame size to min(frame size,
     * canvas size), so it is at least 1 and only shrinks. For example, a 400x200 frame at offset
     * (40, 20) on a 100x100 canvas gives max(4, 2) = 4, which draws 100x50 at (10, 5).
     */
    fun drawScaled(output: Canvas, image: AnimatedFrame) {
        val imgWidth: Int
        val imgHeight: Int
        val imgX: Int
        val imgY: Int

        if (scaling) {
            val scale =
                maxOf(
                    image.width().toFloat() / Math.min(image.width(), output.width),
                    image.height().toFloat() / Math.min(image.height(), output.height)
                )
            imgWidth = (image.width() / scale).toInt()
            imgHeight = (image.height() / scale).toInt()
            imgX = (image.xOffset() / scale).toInt()
            imgY = (image.yOffset() / scale).toInt()
        } else {
            imgWidth = image.width()
            imgHeight = image.height()
            imgX = image.xOffset()
            imgY = image.yOffset()
        }

        // The translate is wrapped in save and restore, so the offset does not leak into later
        // drawing on the caller's canvas.
        synchronized(this) {
            state = obtainBitmap(imgWidth, imgHeight)
            image.render(imgWidth, imgHeight, state as Bitmap)
            output.save()
            output.translate(imgX.toFloat(), imgY.toFloat())
            output.drawBitmap(state as Bitmap, 0f, 0f, null /* paint */)
            output.restore()
        }
    }

    /**
     * Scales the frame by the ratio of the fitted bounds to the full image. For example, a 200x100
     * image with 100x100 bounds gives xscale 0.5 and yscale 1.0, so an 80x40 frame at (20, 10)
     * renders as 40x40 at (10, 10).
     */
    fun drawDirect(output: Canvas, image: AnimatedFrame) {
        val xscale: Double = (bounds as Rect).width().toDouble() / (data as AnimatedImage).width()
        val yscale: Double = (bounds as Rect).height().toDouble() / (data as AnimatedImage).height()
        val scaledWidth: Int = Math.round(image.width() * xscale).toInt()
        val scaledHeight: Int = Math.round(image.height() * yscale).toInt()
        val scaledX = (image.xOffset() * xscale).toInt()
        val scaledY = (image.yOffset() * yscale).toInt()

        synchronized(this) {
            val viewWidth: Int = (bounds as Rect).width()
            val viewHeight: Int = (bounds as Rect).height()
            // The bitmap is sized to the bounds, not the frame, and is then copied whole to a
            // same-sized rect shifted by the scaled offset.
            obtainBitmap(viewWidth, viewHeight)
            if (state != null) {
                image.render(scaledWidth, scaledHeight, state as Bitmap)
            }
            (buffer as Rect).set(0, 0, viewWidth, viewHeight)
            (extra as Rect).set(scaledX, scaledY, scaledX + viewWidth, scaledY + viewHeight)
            if (state != null) output.drawBitmap(state as Bitmap, buffer, extra, null)
        }
    }

    companion object {
        /**
         * Returns the image size, clamped to the given bounds when there are any.
         */
        @JvmStatic
        fun fitBounds(image: AnimatedImage, inBounds: Rect?): Rect {
            // For example, a 300x200 image with 250x400 bounds gives a 250x200 rect.
            return if (inBounds == null) {
                Rect(0, 0, image.width(), image.height())
            } else {
                Rect(
                    0,
                    0,
                    Math.min(inBounds.width(), image.width()),
                    Math.min(inBounds.height(), image.height())
                )
            }
        }

        /**
         * Moves the queued events into their users' sessions, submits every session
         * that has reached 100 events and records the events as handled.
         */
        @JvmStatic
        fun flushEvents(listenerSet: SessionRenderer) {
            val flushedEvents: MutableList<EventEntity> = ArrayList()

            val pending = listenerSet.extra as ArrayList<EventEntity>
            // The pending list is locked only while it is copied and cleared, so later events are
            // not held up while sessions are built.
            synchronized(pending) {
                flushedEvents.addAll(pending)
                pending.clear()
            }

            for (pendingEvent in flushedEvents) {
                val attributes: MutableMap<String, String> = HashMap()
                val key = "user:" + pendingEvent.userId
                val sessions = listenerSet.source as HashMap<String, Session>
                val surfaceSession: Session? = sessions[key]
                val session = surfaceSession
                    ?: Session(null).also {
                        sessions[key] = it
                    }

                val layoutType = pendingEvent.layoutType
                // A missing layout type and a negative position are left out of the attributes; a
                // position of 3 is sent as "3".
                if (layoutType != null) {
                    attributes[AttributeKey.layout_type.name] = layoutType
                }
                if (pendingEvent.position >= 0) {
                    val position = Integer.toString(pendingEvent.position)
                    attributes[AttributeKey.position.name] = position
                }
                session.events.add(
                    AnalyticsEvent(
                        pendingEvent.analyticsResponsePayload,
                        pendingEvent.eventType,
                        pendingEvent.actionType,
                        pendingEvent.mediaId,
                        pendingEvent.referenceId,
                        pendingEvent.timestamp,
                        attributes,
                        pendingEvent.userId,
                        pendingEvent.loggedInUserId,
                        if (listenerSet.scaling) pendingEvent.anonymousId else "",
                    ),
                )

                // After a full session is submitted and removed, the next event for that user
                // starts a new session.
                if (session.events.size >= 100) {
                    val queue = listenerSet.state as SubmissionQueue
                    val runnable = Callback(queue, 0, session)
                    (queue.executor as ScheduledExecutorService).execute(runnable)
                    // The session is removed under the same "user:" key it was stored under in
                    // the sessions map.
                    sessions.remove(key)
                }
            }

            // Every flushed event is added to the handled list, including events whose sessions
            // are still open.
            synchronized(listenerSet.buffer as Wrapper) {
                for (event in flushedEvents) {
                    ((listenerSet.buffer as Wrapper).content as LinkedList<EventEntity>).add(event)
                }
            }
        }

        /**
         * Submits every open session and forgets it.
         */
        @JvmStatic
        fun flushSessions(listenerSet: SessionRenderer) {
            val iterator = (listenerSet.source as HashMap<String, Session>).entries.iterator()
            while (iterator.hasNext()) {
                val (_, session) = iterator.next()
                if (session.events.size >= 0) {
                    val queue = listenerSet.state as SubmissionQueue
                    val runnable = Callback(queue, 0, session)
                    (queue.executor as ScheduledExecutorService).execute(runnable)
                }
                // Removing through the iterator keeps the loop from throwing
                // ConcurrentModificationException.
                iterator.remove()
            }
        }
    }
}
