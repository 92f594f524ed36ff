/*
 * Bundles many unrelated deferred actions into one Runnable. The integer type picks a branch in
 * run(), and target and arg carry that branch's receiver and payload, each cast to the class the
 * branch expects. A caller builds an instance with a kind code and posts it to the executor or
 * handler that must run it. run() does nothing before that and keeps no state between calls. A
 * kind paired with the wrong payload fails with a ClassCastException at the first cast. Codes
 * without their own branch, such as 29 or negative values, fall to the last branch, which runs a
 * Callable into a future.
 */
package app.ui.graphics

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.Surface

import androidx.profileinstaller.ProfileInstallerInitializer
import work.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.n_2
import com.onesignal.core.activities.PermissionsActivity

import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch

import callbacks.EventCall
import components.LazyProvider
import components.SetCollector
import constraints.StateListener
import java.util.function.IntConsumer
import events.ListenerEntry
import executor.TaskQueue
import foreground.ForegroundTask
import futures.Cancellation
import handlers.EventRelay
import logging.Tags
import media.Failure
import androidx.media3.common.VideoSize
import androidx.work.ListenableWorker
import androidx.media3.exoplayer.DecoderCounters
import player.PlayerListener
import player.SizeEvent
import com.google.android.datatransport.Priority
import androidx.core.os.HandlerCompat
import profile.InstallTask
import render.Dispatcher
import render.Pipeline
import render.Processor
import render.Session
import render.SizeTask
import render.Stage
import render.StageTask
import render.WorkQueue
import reports.ReportQueue
import com.google.android.datatransport.runtime.TransportContext
import androidx.media3.extractor.SeekMap
import services.ListenerBridge
import androidx.work.impl.model.WorkGenerationalId
import threads.ThreadConfig
import util.Counter
import util.IntPair
import util.Platform
import androidx.media3.common.util.GlUtil
import views.SparseUpdates
import views.UpdateTarget
import work.ExecutionListener
import work.WorkRunner
import com.google.firebase.messaging.a
import com.onesignal.core.activities.a
import futures.value
import runtime.upload
import work.onExecuted
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.inject.Provider
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.SettableFuture
import androidx.media3.exoplayer.source.MediaSource
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * Nothing is checked at construction; target and arg are only read in run(), where the kind
 * decides their classes.
 */
class MultiTaskRunnable(val target: Any?, val type: Int, val arg: Any?) : Runnable {
    /**
     * Shortcut for kind 25, with the session as target and the exception as arg.
     */
    constructor(target: Session, e: Exception, elapsedMs: Long) : this(target, 25, e)

    override fun run() {
        when (type) {
            // Wraps the exception with Failure.from and reports it to the session relay's error
            // callback; a null exception is passed on to Failure.from as is.
            25 -> {
                (target as Session).relay.onError(Failure.from(arg as Exception?))
            }
            0 -> {
                var unbounded = false
                val loader = target as StreamLoader
                val metadata = loader.metadata
                val seekIndex = arg as SeekMap
                // The given index becomes the loader's seek map only when no metadata is set; with
                // metadata present, an unseekable map with the sentinel -9223372036854775807 takes
                // its place, yet durationUs below is still read from the given index.
                loader.seekMap = if (metadata == null) seekIndex else SeekMap.Unseekable(-9223372036854775807L)
                loader.durationUs = seekIndex.getDurationUs()
                // The stream is unbounded only if the loader has no known length and the index
                // also reports the sentinel duration; for example, hasLength false with a duration
                // of 5000000 stays bounded.
                if (!loader.hasLength && seekIndex.getDurationUs() == -9223372036854775807L) {
                    unbounded = true
                }
                loader.unbounded = unbounded
                loader.dataType = if (unbounded) 7 else 1
                // A prepared loader tells its listener the refreshed values; seekability comes
                // from the given index, not from the seekMap that may have been replaced above. An
                // unprepared loader finishes preparation instead.
                if (loader.prepared) {
                    val durationUs = loader.durationUs
                    val seekable = seekIndex.isSeekable()
                    val isUnbounded = loader.unbounded
                    loader.listener.onInfoRefreshed(durationUs, seekable, isUnbounded)
                } else {
                    loader.finishPrepare()
                }
            }
            // Requests an upload of the queue's transport context at the highest priority. The
            // latch is counted down after the try in either case, so a thread waiting on it is
            // released even when the upload throws an Exception.
            1 -> {
                (target as ReportQueue).let { queue ->
                    try {
                        val handle = queue.transport
                        val level = Priority.HIGHEST
                        val context = (handle.context as TransportContext).withPriority(level)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } catch (e: Exception) {
                        // upload failures are ignored
                    }
                    (arg as CountDownLatch).countDown()
                }
            }
            2 -> {
                (target as ProfileInstallerInitializer).run {
                    // Defers the profile install; see scheduleInstall for the delay.
                    scheduleInstall(
                        context = arg as Context,
                    )
                }
            }
            // The finally block asks the queue to schedule its next task even if the wrapped
            // runnable throws, so one failing task does not stall the queue; the exception still
            // propagates afterwards.
            3 -> {
                (target as Runnable).let {
                    val queue = arg as TaskQueue
                    try {
                        it.run()
                    } finally {
                        queue.scheduleNext()
                    }
                }
            }
            // Stores the new video size on the player, then sends it as a SizeEvent on the
            // player's event channel under code 25.
            4 -> {
                (target as ListenerBridge).let { bridge ->
                    val sdkVersion = Platform.sdkVersion
                    val player = (bridge.target as PlayerListener).player
                    (arg as VideoSize).let { size ->
                        player.sizeInfo = size
                        val event = SizeEvent(size)
                        player.events.send(25, event)
                    }
                }
            }
            // Reports the decoder counters to the analytics collector once any holder of their
            // lock has let go.
            5 -> {
                (target as ListenerBridge).let { bridge ->
                    val stats = arg as DecoderCounters
                    // waits for any writer holding the stats lock
                    synchronized(stats) {}
                    val listener = bridge.target as PlayerListener
                    val sdkVersion = Platform.sdkVersion
                    val collector = listener.player.collector
                    // Event time is resolved for the period that the queue tracker marks as
                    // playing, which may be null.
                    val time = collector.eventTimeFor(collector.queueTracker.playing as MediaSource.MediaPeriodId?)
                    collector.send(time, 1020, EventCall(time, stats, 9))
                }
            }
            // Swaps in a new surface texture. A Surface is built from it and stored along with it,
            // then handed to every registered player. Only after that are the old texture and
            // surface released, so no player is left on a released surface. Either old value is
            // null on first use and is then skipped.
            6 -> {
                (target as TextureHolder).run {
                    val oldTexture = texture
                    val oldSurface = surface
                    val newTexture = arg as SurfaceTexture
                    val newSurface = Surface(newTexture)
                    texture = newTexture
                    surface = newSurface
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added
                    // during the loop is not given the new surface here.
                    for (listener in listeners as CopyOnWriteArrayList<PlayerListener>) {
                        listener.player.setSurface(newSurface)
                    }
                    if (oldTexture != null) {
                        oldTexture.release()
                    }
                    if (oldSurface != null) {
                        oldSurface.release()
                    }
                }
            }
            // Reports the job as finished, with false for needsReschedule.
            7 -> {
                (target as JobInfoSchedulerService).jobFinished(arg as JobParameters?, false)
            }
            8 -> {
                val key = arg as WorkGenerationalId?
                (target as ExecutionListener).onExecuted(key, false)
            }
            // Cancels the given future, interrupting if running, only when the runner's result
            // holds a Cancellation; otherwise the future is left alone.
            9 -> {
                (target as WorkRunner).let { runner ->
                    val future: AbstractFuture<Any?> = arg as androidx.work.impl.utils.futures.SettableFuture<Any?>
                    if (runner.result.value is Cancellation) {
                        future.cancel(true)
                    }
                }
            }
            // Each listener reads the tracker's state afresh, caches it as currentValue and is
            // then updated with its own callback and that value.
            10 -> {
                (target as List<StateListener>).let { listeners ->
                    (arg as ConstraintTracker<Any?>).run {
                        for (listener in listeners) {
                            val value = state
                            listener.currentValue = value
                            listener.update(listener.callback, value)
                        }
                    }
                }
            }
            // Completes the source with the result of firebaseMessaging.a(), or with any Exception
            // it throws, so waiters on the task see an outcome in both cases.
            11 -> {
                (arg as TaskCompletionSource<Any?>).let { source ->
                    val firebaseMessaging = target as FirebaseMessaging
                    try {
                        source.setResult(firebaseMessaging.a())
                    } catch (e: Exception) {
                        source.setException(e)
                    }
                }
            }
            // Same pattern as kind 11, with the result of b() on the n_2 instance.
            12 -> {
                (arg as TaskCompletionSource<Any?>).let { source ->
                    val messagingTask = target as n_2
                    try {
                        source.setResult(messagingTask.b())
                    } catch (e: Exception) {
                        source.setException(e)
                    }
                }
            }
            // Unless the task's result holds a Cancellation, the given future follows the worker's
            // foreground-info future; otherwise it is cancelled.
            13 -> {
                (target as ForegroundTask).let { task ->
                    (arg as androidx.work.impl.utils.futures.SettableFuture<Any?>).let {
                        if (task.result.value !is Cancellation) {
                            it.setFuture(task.worker.getForegroundInfoAsync())
                        } else {
                            it.cancel(true)
                        }
                    }
                }
            }
            // Under a lock held on the worker's lock object, the result future either gets Retry
            // at once or is set to follow innerFuture, depending on the worker's boolean field.
            14 -> {
                (target as ConstraintTrackingWorker).let { constraintTrackingWorker ->
                    (arg as ListenableFuture<Any?>).let { innerFuture ->
                        synchronized(constraintTrackingWorker.r) {
                            if (constraintTrackingWorker.y) {
                                val future = constraintTrackingWorker.B
                                val tag = Tags.tag
                                future.set(ListenableWorker.Result.Retry())
                            } else {
                                constraintTrackingWorker.B.setFuture(innerFuture)
                            }
                        }
                    }
                }
            }
            // Applies the sparse updates to the target; either may be null as far as these casts
            // allow.
            15 -> {
                SparseUpdates.apply(target as UpdateTarget?, arg as LongSparseArray<*>?)
            }
            // Hands the counter's current value to the consumer.
            16 -> {
                (target as Counter).let { counter ->
                    (arg as IntConsumer).accept(counter.current())
                }
            }
            17 -> {
                PermissionsActivity.a(target as IntArray?, arg as PermissionsActivity?)
            }
            // Installs the real provider into a lazy provider exactly once.
            18 -> {
                (target as LazyProvider).let { provider ->
                    (arg as Provider<Any?>).let { instance ->
                        if (provider.delegate !== LazyProvider.NONE) {
                            // A second call fails here, because delegate is no longer the NONE
                            // marker.
                            throw IllegalStateException("provide() can be called only once.")
                        }
                        // The pending handler is taken and cleared inside the lock, and handle
                        // then runs after the lock is released, so the handler's code never runs
                        // while the provider is locked.
                        synchronized(provider) {
                            val handler = provider.handler
                            provider.handler = null
                            provider.delegate = instance
                            handler
                        }.handle(instance)
                    }
                }
            }
            // While values is null, the provider is queued in pending without being resolved. Once
            // values exists, the provider is resolved at once with get() and its instance is
            // added. Both paths hold the collector's lock.
            19 -> {
                (target as SetCollector).let {
                    val instance = arg as Provider<Any?>
                    synchronized(it) {
                        if (it.values == null) {
                            it.pending.add(instance)
                        } else {
                            it.values.add(instance.get())
                        }
                    }
                }
            }
            20 -> {
                (target as Pipeline).listener.onFailure(Failure.from(arg as Exception?))
            }
            // An interrupted wait is reported to the processor's listener as a Failure.
            21 -> {
                (target as Processor).let { processor ->
                    processor.listener.onError(Failure.from(arg as InterruptedException?))
                }
            }
            22 -> {
                val count = (arg as FrameState).count
            }
            // Hands the latch, which may be null, to a StageTask submitted to the stage's work
            // queue, so the task can signal whoever waits on it.
            23 -> {
                (target as Stage).let { stage ->
                    val task = StageTask(stage, arg as CountDownLatch?, 1)
                    (stage.queue as WorkQueue).submit(task)
                }
            }
            24 -> {
                (target as Session).let { session ->
                    session.relay.onError(Failure.from(arg as GlUtil.GlException?))
                }
            }
            // Passes both values of the pair to a SizeTask on the dispatcher's executor, so the
            // size notification runs there and not on the current thread.
            26 -> {
                (target as Session).let { session ->
                    (arg as IntPair).let {
                        val first = it.first
                        val relay = session.relay
                        (relay.target as Dispatcher).executor.execute(SizeTask(relay, first, it.second))
                    }
                }
            }
            27 -> {
                // Each registered entry gets a TaggedRunnable of kind 1 on its own executor, so
                // every listener hears of the failure on its chosen thread. The
                // CopyOnWriteArraySet is iterated as a snapshot.
                for (entry in ((target as EventRelay).target as Dispatcher).listeners.entries as CopyOnWriteArraySet<ListenerEntry>) {
                    val listener = entry.listener
                    entry.executor.execute(TaggedRunnable(entry, listener, arg as Failure?, 1))
                }
            }
            28 -> {
                (target as ThreadConfig).let { config ->
                    android.os.Process.setThreadPriority(config.priority)
                    val policy = config.policy
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy)
                    }
                    (arg as Runnable).run()
                }
            }
            else -> {
                // Runs the callable and sets its result on the relay's future, or sets any
                // Exception it throws, so the future completes either way.
                val callable = target as Callable<*>
                val future = (arg as EventRelay).target as SettableFuture<Any?>
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
        }
    }

    /**
     * Posts an InstallTask to the main looper through an asynchronous handler after 5000 ms plus a
     * random 0 to 999 ms; for example, nextInt returning 250 gives 5250 ms. Math.max(1000, 1) is
     * always 1000.
     */
    private fun scheduleInstall(context: Context) {
        val handler = HandlerCompat.createAsync(Looper.getMainLooper())
        handler.postDelayed(
            InstallTask(context, 0),
            (Random().nextInt(Math.max(1000, 1)) + 5000).toLong()
        )
    }
}
