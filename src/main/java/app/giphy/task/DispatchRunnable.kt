/*
 * Runs one small job chosen by an integer code when run() is called, casting the stored payload to
 * the type that job expects. The jobs are unrelated: clearing an expired app set ID, resetting
 * state on a dropdown, search field, toolbar, GIF view and search bar, starting or backgrounding
 * measurement services, draining a task queue, failing a billing result and force-releasing a wake
 * lock. The code and payload are set at construction. A payload of the wrong type makes run()
 * throw ClassCastException, and any code outside 0 to 13 is treated as the wake-lock job.
 */
package app.giphy.task

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import api.Callback
import app.sidebyside.ui.UiHelpers
import app.util2.AppHelpers
import appset.AppSetIdStore
import billing.ResultHandler
import billing.Statuses
import callbacks.Listener
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphySearchBar
import common.Checks
import concurrent.ThreadLocalHolder
import core.AppMeasurement
import core.AppMeasurementService
import core.BackgroundTask
import core.Flags
import core.ListenerFactory
import core.MeasurementHost
import core.MeasurementService
import core.NetworkTracker
import core.ReceiverRegistrar
import core.ServiceTask
import core.StartupManager
import core.ThreadTask
import core.TriggerCleaner
import core.UploadService
import data.ColorsDao
import com.giphy.sdk.ui.views.GifViewHierarchy
import popup.DropdownView
import queue.QueuedTask
import queue.TaskQueue
import tasks.Task
import wakelock.WakeLock

/**
 * Runnable that performs one of several small jobs, selected by [taskType], on [payload].
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); codes 0 through 13 have their own branches and every other
     * value falls through to the wake-lock branch.
     */
    val taskType: Int
    /**
     * Object that the chosen branch casts and works on; the single-argument constructor leaves it
     * null, so it must be assigned before run() for any branch that uses it.
     */
    var payload: Any? = null

    constructor(taskType: Int) {
        this.taskType = taskType
    }

    constructor(payload: Any?, taskType: Int) {
        this.taskType = taskType
        this.payload = payload
    }

    /**
     * Fixes the code to 5, so run() starts this manager's worker.
     */
    constructor(startup: StartupManager, flag: Boolean) {
        this.taskType = 5
        this.payload = startup
    }

    /**
     * Fixes the code to 7, the branch that builds, initializes and wires up this service's
     * sub-components.
     */
    constructor(service: MeasurementService, listener: Listener?) {
        this.taskType = 7
        this.payload = service
    }

    override fun run() {
        when (taskType) {
            // Reports a blank-gifId IllegalArgumentException through the callback's handler, which
            // must be a ColorsDao, passing null as the first argument.
            0 -> {
                ((payload as Callback).handler as ColorsDao).reportError(null,
                    IllegalArgumentException("gifId must not be blank"))
            }
            1 -> {
                val appSetId = payload as AppSetIdStore
                // A missing timestamp reads as -1, in which case no expiry is computed and nothing
                // is cleared.
                val lastUsedTime = AppSetIdStore.preferences(appSetId.context as Context).getLong("app_set_id_last_used_time", -1L)
                val expirationTime = if (lastUsedTime != -1L) {
                    // Expiry is a fixed offset after the last use; for example, a last-used time
                    // of 1000 gives 33696001000.
                    lastUsedTime + 33696000000L
                } else {
                    -1L
                }
                // Clears only once the clock is strictly past the expiry; the ID and its timestamp
                // live in separate preference stores and are removed in separate commits, so one
                // can fail and be logged while the other succeeds.
                if (expirationTime != -1L && System.currentTimeMillis() > expirationTime) {
                    val context = appSetId.context as Context
                    if (!AppSetIdStore.preferences(context).edit().remove("app_set_id").commit()) {
                        val packageName = context.packageName.toString()
                        // commit() writes synchronously and returns false on failure; the package
                        // name is appended to the message only when it is non-empty.
                        Log.e("AppSet", if (packageName.length != 0) "Failed to clear app set ID generated for App ".plus(packageName) else "Failed to clear app set ID generated for App ")
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        val packageName = context.packageName.toString()
                        Log.e("AppSet", if (packageName.length != 0) "Failed to clear app set ID last used time for App ".plus(packageName) else "Failed to clear app set ID last used time for App ")
                    }
                }
            }
            2 -> {
                val dropdown = payload as DropdownView
                // Drops the pending selection first, so the drawable-state refresh sees it
                // cleared.
                dropdown.pendingSelection = null
                dropdown.drawableStateChanged()
            }
            3 -> {
                val view = payload as SearchAutoComplete
                // Requests the soft keyboard only while D is true and resets D afterwards, so a
                // repeated run does nothing until D is set again.
                if (view.D) {
                    val imm = view.getContext().getSystemService("input_method") as InputMethodManager
                    imm.showSoftInput(view, 0)
                    view.D = false
                }
            }
            4 -> {
                val toolbar = payload as Toolbar
                // g and its Q may each be null; the overflow menu is hidden only when both exist.
                val menuView = toolbar.g
                if (menuView != null) {
                    val presenter = menuView.Q
                    presenter?.hideOverflowMenu()
                }
            }
            5 -> {
                val startup = payload as StartupManager
                val worker = startup.worker
                worker.start()
            }
            6 -> {
                val backgroundTask = payload as BackgroundTask
                val serviceHolder = backgroundTask.serviceHolderProvider
                // checkReady() is called on the host both before and after the background flag is
                // set.
                val appHost = serviceHolder.service as MeasurementHost
                appHost.checkReady()
                val host = serviceHolder.service as MeasurementHost
                host.logger().infoLog.log("Application going to the background")
                host.settings().backgroundFlag.set(true)
                host.checkReady()
                host.backgrounded = true
                val config = host.measurement as AppMeasurement
                // Uploads are rescheduled only when the config reports not available; the flag
                // decides whether the upload is scheduled before or after the cleaner is
                // cancelled, with the same timestamp and arguments either way.
                if (!config.config.isAvailable()) {
                    val forceBackground = config.config.getBooleanFlag(null, Flags.FLAG_BACKGROUND)
                    val timestamp = backgroundTask.nowMillis
                    val uploader = host.uploader
                    if (forceBackground) {
                        uploader.scheduleUpload(timestamp, false, false)
                        val cleaner = uploader.cleaner as TriggerCleaner
                        cleaner.cancel()
                    } else {
                        val cleaner = uploader.cleaner as TriggerCleaner
                        cleaner.cancel()
                        uploader.scheduleUpload(timestamp, false, false)
                    }
                }
                // The logged time comes from the task's timestamp field, not from the nowMillis
                // value used for scheduling.
                val eventLog = host.logger().eventLog
                val timestamp2 = backgroundTask.timestamp
                eventLog.logValue(timestamp2, "Application backgrounded at: timestamp_millis")
            }
            7 -> {
                val component = payload as MeasurementService
                val appToService = component.appExecutor()
                // Each sub-component is created, initialized and stored on the service in a fixed
                // order; metadata must be non-null before it is copied into the config.
                appToService.checkReady()
                component.listenerFactory = ListenerFactory(component)
                val appMeasurementComponent = AppMeasurementService(component)
                appMeasurementComponent.initialize()
                component.appService = appMeasurementComponent
                val config = component.config()
                val metadata = component.metadata
                Checks.checkNotNull(metadata)
                config.metadata = metadata
                val serviceTask = UploadService(component)
                serviceTask.initialize()
                component.uploadService = serviceTask
                val task2 = NetworkTracker(component)
                task2.initialize()
                component.networkTracker = task2
                val task3 = ServiceTask(component, 1)
                task3.initialize()
                component.serviceTask = task3
                val task4 = ReceiverRegistrar(component)
                task4.initialize()
                component.receiverRegistrar = task4
                component.startupManager = StartupManager(component)
                // A mismatch between initialized and expected component counts is logged, but
                // startup continues.
                if (component.initializedComponents != component.expectedComponents) {
                    val errorLog = component.logger().errorLog
                    val initFlag = component.initializedComponents
                    val expectedComponents = component.expectedComponents
                    errorLog.logError("Not all upload components initialized", initFlag, expectedComponents)
                }
                // Marks the service started before the app service starts its work and prepares
                // storage.
                component.started = true
                val service2 = component.appExecutor()
                service2.checkReady()
                val service3 = component.appService
                MeasurementService.checkService(service3)
                service3.startAll()
                val socketService = component.appService
                MeasurementService.checkService(socketService)
                socketService.checkReady()
                socketService.prepare()
                // Stale trigger rows are purged only when the database is usable and the max-age
                // flag is non-zero. A row is stale when its timestamp differs from now by more
                // than the flag in either direction; with a max age of 1000, rows stamped now−1500
                // or now+1500 are both deleted.
                if (socketService.canUseDatabase()) {
                    val flag = Flags.TRIGGER_URI_MAX_AGE
                    if (flag.get(null) != 0L) {
                        val db = socketService.writableDatabase()
                        var count = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", arrayOf(System.currentTimeMillis().toString(), flag.get(null).toString()))
                        if (count > 0) {
                            val logger = socketService.logger()
                            val deleted = count
                            logger.warnLog.logValue(deleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // A last time of 0 means nothing has been recorded yet, so the current time is
                // stored as the starting point.
                if (component.uploadService.lastTracker.lastTime() == 0L) {
                    val now = component.uploadService.lastTracker
                    val currentMillis = System.currentTimeMillis()
                    now.record(currentMillis)
                }
                component.start()
            }
            8 -> {
                val service = payload as AppMeasurement
                val scheduler = service.scheduler
                AppMeasurement.checkScheduler(scheduler)
                scheduler.checkReady()
                // Starts a new thread for the trigger URI only when exactly one registration is
                // counted; otherwise it only logs a debug message.
                if (scheduler.getRegisteredCount() == 1L) {
                    val triggerUri = service.triggerUri
                    AppMeasurement.checkTriggerUri(triggerUri)
                    val task = ThreadTask(3)
                    task.payload = triggerUri
                    Thread(task).start()
                } else {
                    val logger = service.logger
                    AppMeasurement.checkLogger(logger)
                    logger.debugLog.log("registerTrigger called but app not eligible")
                }
            }
            9 -> {
                val thread = payload as ThreadLocalHolder
                val threadLocal = thread.threadLocal
                threadLocal.set(true)
            }
            10 -> {
                // Swapping under the lock lets other code that takes the lock use the other list
                // while these tasks run without holding it.
                val queue = payload as TaskQueue
                val queueLock = queue.lock
                val tmp: ArrayList<QueuedTask?>
                // Swap the pending and current lists under the lock, then run the swapped-in tasks outside it.
                synchronized(queueLock) {
                    val pending = queue.pending as ArrayList<QueuedTask?>
                    tmp = queue.current as ArrayList<QueuedTask?>
                    queue.pending = tmp
                    queue.current = pending
                }
                // Size comes from tmp, the list just moved into pending. Each element is cast to
                // Task and executed in order. The list is then cleared, so the next swap hands
                // back an empty list.
                val currentSize = tmp.size
                var i = 0
                while (i < currentSize) {
                    val item = (queue.pending as ArrayList<QueuedTask?>).get(i)
                    val task = item as Task
                    task.execute()
                    i++
                }
                val writer = queue.pending as ArrayList<QueuedTask?>
                writer.clear()
            }
            11 -> {
                val gifView = payload as GifView
                // Resets S and J before the drawable layers are rebuilt.
                gifView.S = false
                gifView.J = 0
                val placeholder = gifView.I
                if (placeholder != null) {
                    val layer = gifView.hierarchy as GifViewHierarchy
                    layer.setLayer(placeholder, 1)
                }
                if (gifView.P) {
                    val progress = gifView.hierarchy as GifViewHierarchy
                    progress.setLayer(gifView.getProgressDrawable(), 3)
                }
                val media = gifView.V
                // Background is a0 only for a non-emoji sticker with Q true; every other case,
                // including a null V, clears it.
                if (media != null && media.isSticker) {
                    val emoji = gifView.V?.let { it.isEmoji }
                    if (emoji == true || !gifView.Q) {
                        gifView.setBackground(null)
                    } else {
                        gifView.setBackground(gifView.a0)
                    }
                } else {
                    gifView.setBackground(null)
                }
                if (gifView.V != null) {
                    gifView.e()
                }
                if (gifView.T != null) {
                    val hierarchy = gifView.hierarchy as GifViewHierarchy
                    val overlay = hierarchy.rootDrawable()
                    val incomingOverlay = gifView.T
                    // The overlay is reassigned and redrawn only when it differs from T, so an
                    // unchanged overlay causes no invalidation.
                    if (!AppHelpers.equalsNullable(overlay.overlay, incomingOverlay)) {
                        overlay.overlay = incomingOverlay
                        overlay.updateOverlay()
                        overlay.invalidateSelf()
                    }
                }
            }
            12 -> {
                val view = payload as GiphySearchBar
                val keyboardState = view.getKeyboardState()
                // The clear button shows only while the keyboard is open and the input has text;
                // the search button is made visible in every case.
                val keyboardOpen = if (keyboardState == com.giphy.sdk.ui.views.KeyboardState.OPEN) {
                    view.getSearchInput().text.length > 0
                } else {
                    false
                }
                view.clearSearchBtn.visibility = if (keyboardOpen) View.VISIBLE else View.GONE
                view.performSearchBtn.visibility = View.VISIBLE
            }
            13 -> {
                val resultHandler = payload as ResultHandler
                // Resets the client state and result, records an internal-error log entry, then
                // completes the handler with that same status.
                resultHandler.state.clientState = 0
                resultHandler.state.result = null
                resultHandler.state.metadata.record(Statuses.logPayload(24, 6, Statuses.INTERNAL_ERROR))
                resultHandler.complete(Statuses.INTERNAL_ERROR)
            }
            else -> {
                // Reached by any code outside 0 to 13.
                val lock = payload as WakeLock
                val wakeLock = lock.lock
                synchronized(wakeLock) {
                    // Under the lock, a held wake lock is logged and released; if it is still held
                    // afterwards, state becomes 1 and another release is scheduled.
                    if (lock.isHeld()) {
                        Log.e("WakeLock", lock.tag.toString().plus(" ** IS FORCE-RELEASED ON TIMEOUT **"))
                        lock.release()
                        if (lock.isHeld()) {
                            lock.state = 1
                            lock.scheduleRelease()
                        }
                    }
                }
            }
        }
    }
}
