/*
 * Another kind-switched Runnable, taking three untyped values (target, first, second) whose
 * classes and roles are fixed by type. Each branch casts them and performs one deferred step. The
 * steps are: forwarding a task's outcome, notifying media or error listeners, loading emoji font
 * metadata, ending a view transition, logging a personalization assignment, handling an intent,
 * waiting for a ready activity, refreshing a media period queue, syncing a surface, or delivering
 * an HTTP call's outcome. Kind 1 is what MultiTaskRunnable kind 27 posts for each listener entry.
 * Codes without their own branch reach the last branch, which reports a Throwable to the call's
 * callback.
 */
package app.ui.graphics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AFLogger
import com.google.firebase.messaging.h_2
import com.onesignal.core.internal.application.impl.m_2
import com.onesignal.common.AndroidUtils
import com.onesignal.core.internal.application.ActivityLifecycleHandlerBase
import android.app.Activity

import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

import analytics.SurfaceSync
import bridge.TaskForwarder
import project.data.ColorsInsertAction
import collect.ListSource
import config.PersonalizationTracker
import emoji.ConfigLoader
import events.EntryListener
import events.ErrorEvent
import events.ListenerEntry
import fonts.FontProviders
import http.RequestCall
import loader.FontMetadataLoader
import loader.LoadCallback
import androidx.emoji2.text.EmojiCompat
import media.Failure
import androidx.media3.common.Timeline
import player.QueueUpdater
import queue.PeriodQueue
import render.SyncGroups
import runnables.SimpleRunnable
// The holder of a call's callback (kinds 12 and else): Retrofit's callback relay, not the media chooser.
import http.CallbackRelay as ServiceHolder
import settings.RemoteConfigValues
import surface.SurfaceSyncer
import tasks.PendingTask
import com.google.firebase.analytics.connector.AnalyticsConnector
import transition.Operation
import transition.OperationHandler
import androidx.media3.common.util.Assertions
import org.json.JSONObject
import tasks.addListener
import com.google.firebase.messaging.handleIntent
import com.google.common.collect.ImmutableList
import com.google.firebase.inject.Provider
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import retrofit2.Response
import retrofit2.Callback

class TaggedRunnable(val target: Any?, val first: Any?, val second: Any?, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            // Calls the action and registers a TaskForwarder for the source on the returned
            // PendingTask, running on the given executor. If call() throws an Exception, the
            // source fails at once instead.
            11 -> {
                (target as ColorsInsertAction).let { action ->
                    val executor = first as ExecutorService
                    val source = second as TaskCompletionSource<Any?>
                    try {
                        (action.call() as PendingTask).addListener(executor, TaskForwarder(source, 2))
                    } catch (e: Exception) {
                        source.setException(e)
                    }
                }
            }
            // Forwards the selection's index and id, together with the load data, to the remote
            // media item.
            0 -> {
                (target as MediaSelection).let { selection ->
                    (first as RemoteMediaItem).dispatch(selection.index, selection.id, second as MediaLoadData?)
                }
            }
            // The entry's info must be non-null, since checkNotNull throws otherwise. It forms an
            // ErrorEvent together with the failure, which the entry's listener then receives.
            1 -> {
                (target as ListenerEntry).info.also { Assertions.checkNotNull(it) }.let {
                    ErrorEvent(second as Failure?, it)
                }.let {
                    (first as EntryListener).onEvent(it)
                }
            }
            2 -> {
                (target as ConfigLoader).let { config ->
                    (first as EmojiCompat.MetadataRepoLoaderCallback).let {
                        val executor = second as ThreadPoolExecutor
                        try {
                            // Without a font provider, the RuntimeException goes to the catch
                            // below and is reported to the callback.
                            val result = FontProviders.find(config.context)
                                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                            val metadataLoader = result.loader as FontMetadataLoader
                            // The executor is stored under the loader's lock before load starts,
                            // so the loader already has it when loading begins.
                            synchronized(metadataLoader.lock) {
                                metadataLoader.executor = executor
                            }
                            (result.loader as EmojiCompat.MetadataRepoLoader).load(LoadCallback(it, executor))
                        } catch (st: Throwable) {
                            // On any Throwable the callback is told of the failure and the
                            // executor is shut down; on success it stays running, handed to
                            // LoadCallback.
                            it.onFailed(st)
                            executor.shutdown()
                        }
                    }
                }
            }
            // Ends the view's transition in the group first, and only then tells the operation
            // owner's handler that the operation has completed.
            3 -> {
                (second as Operation).let { op ->
                    (target as ViewGroup).endViewTransition(first as View?).also {
                        (op.owner.handler as OperationHandler).onComplete(op)
                    }
                }
            }
            4 -> {
                (target as PersonalizationTracker).let { tracker ->
                    val key = first as String
                    val values = second as RemoteConfigValues
                    val state = tracker.state
                    // Nothing is logged when the analytics provider yields null.
                    val analytics = (state.analyticsProvider as Provider<Any?>).get() as AnalyticsConnector?
                    if (analytics != null) {
                        val personalization: JSONObject = values.personalization
                        // Logging needs both JSON objects to be non-empty and an entry for key
                        // that has a non-empty choiceId.
                        if (personalization.length() >= 1) {
                            val configs: JSONObject = values.configs
                            if (configs.length() >= 1) {
                                val entry = personalization.optJSONObject(key)
                                if (entry != null) {
                                    val choiceId = entry.optString("choiceId")
                                    if (!choiceId.isEmpty()) {
                                        val assignments = state.assignments as MutableMap<Any?, Any?>
                                        // Under the map's lock, a choiceId equal to the stored one
                                        // returns early, while a new one is recorded before
                                        // logging. For example, A then A logs once, and A then B
                                        // logs twice.
                                        synchronized(assignments) {
                                            if (choiceId == assignments[key]) {
                                                return
                                            }
                                            assignments[key] = choiceId
                                        }
                                        // The first event carries the assignment details, with -1
                                        // as arm_index when armIndex is absent; a second event
                                        // then carries only the choiceId.
                                        val bundle = Bundle()
                                        bundle.putString("arm_key", key)
                                        bundle.putString("arm_value", configs.optString(key))
                                        bundle.putString("personalization_id", entry.optString("personalizationId"))
                                        bundle.putInt("arm_index", entry.optInt("armIndex", -1))
                                        bundle.putString("group", entry.optString("group"))
                                        val client = analytics as AnalyticsConnector
                                        client.logEvent("fp", "personalization_assignment", bundle)
                                        val bundle1 = Bundle()
                                        bundle1.putString("_fpid", choiceId)
                                        client.logEvent("fp", "_fpc", bundle1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                // The attribution SDK's deep-link handling of an intent (its internal runnable, reached through its public API).
                AppsFlyerLib.getInstance().performOnDeepLinking(second as Intent, first as Context)
            }
            6 -> {
                // The attribution SDK's error report (its internal runnable, reached through its public logger).
                AFLogger.afErrorLog(second as String?, first as Throwable?)
            }
            // The source is completed with null in finally, so waiters are released whether
            // handleIntent returns or throws; the exception still propagates.
            7 -> {
                (first as Intent?).let { intent ->
                    (second as TaskCompletionSource<Any?>).let { source ->
                        val service = target as h_2
                        try {
                            service.handleIntent(intent)
                        } finally {
                            source.setResult(null)
                        }
                    }
                }
            }
            8 -> {
                (first as Runnable?).let {
                    // ApplicationService.decorViewReady's posted step: once an activity is available, run
                    // the runnable if that activity is fully ready, otherwise wait for its decor view again.
                    val self = target as m_2
                    val service = second as m_2
                    // The runnable must be non-null, or !! throws a NullPointerException.
                    val runnable = it!!
                    self.addActivityLifecycleHandler(object : ActivityLifecycleHandlerBase() {
                        override fun onActivityAvailable(activity: Activity) {
                            // The handler removes itself on its first call, so it reacts to one
                            // activity only.
                            self.removeActivityLifecycleHandler(this)
                            if (AndroidUtils.isActivityFullyReady(activity)) runnable.run() else service.decorViewReady(activity, runnable)
                        }
                    })
                }
            }
            // The tracker's period list is replaced by a copy of the source. With a non-empty
            // list, the first period becomes playing and second becomes reading; an empty list
            // leaves both as they were.
            9 -> {
                (target as QueueUpdater).run {
                    val periods = (first as ListSource).toList()
                    val player = collector.player
                    val tracker = collector.queueTracker
                    tracker.periods = ImmutableList<Any?>.copyOf(periods)
                    if (!periods.isEmpty()) {
                        tracker.playing = periods.get(0) as MediaSource.MediaPeriodId?
                        tracker.reading = second as MediaSource.MediaPeriodId
                    }
                    // current is computed from the player, periods, playing period and period only
                    // while it is unset; an existing value is kept.
                    if ((tracker.current as MediaSource.MediaPeriodId?) == null) {
                        tracker.current = PeriodQueue.resolveCurrent(
                            player,
                            tracker.periods as ImmutableList<Any?>?,
                            tracker.playing as MediaSource.MediaPeriodId?,
                            tracker.period as Timeline.Period?,
                        )
                    }
                    // Last, the tracker is refreshed from the player's current state.
                    tracker.update(player.currentState())
                }
            }
            // Does nothing when the SurfaceView has no root surface control. Otherwise it creates
            // a sync group and stores it on the syncer, then adds the root, with checkState
            // throwing if add returns false. It then runs the given runnable and applies a fresh
            // transaction to the root.
            10 -> {
                val syncer = target as SurfaceSyncer
                val root = (first as SurfaceView).rootSurfaceControl
                if (root != null) {
                    val group = SyncGroups.create()
                    syncer.syncGroup = group
                    Assertions.checkState(group.add(root, SimpleRunnable(1)))
                    (second as Runnable).run()
                    SurfaceSync.apply(root, SurfaceControl.Transaction())
                }
            }
            // Cancellation is checked before delivery. A cancelled call gets onFailure with
            // IOException("Canceled") and never onResponse; otherwise the response, possibly null,
            // goes to onResponse.
            12 -> {
                ((target as ServiceHolder).call as RequestCall).let { call ->
                    val canceled = call.canceller.isCanceled()
                    (first as Callback<Any?>).let {
                        if (canceled) {
                            it.onFailure(call, IOException("Canceled"))
                            return
                        }
                        it.onResponse(call, second as Response<Any?>?)
                    }
                }
            }
            else -> {
                ((target as ServiceHolder).call as RequestCall).let { call ->
                    (first as Callback<Any?>).onFailure(call, second as Throwable?)
                }
            }
        }
    }
}
