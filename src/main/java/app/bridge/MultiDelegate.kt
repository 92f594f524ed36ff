/*
 * Gathers many unrelated callback and adapter interfaces into one class whose methods each cast
 * the shared `delegate` field to the one type that method works on, such as a ContentInfo.Builder,
 * PagerState, VideoRenderer, Parcel or LoadTask. The constructors fix `kind` and choose the
 * starting delegate, and createFetcher also branches on `kind`. Because every cast is unchecked
 * until it runs, a method called on an instance whose delegate has another type fails with a
 * ClassCastException. A null delegate gets past the casts in hideKeyboard and focusView, which
 * then return early. Some methods build on others, as writeColorValue does with writeByteValue and
 * writeFloatValue on the same Parcel.
 */
package app.bridge

import pointer.ItemState
import pointer.PointerData
import pointer.PointerState

import lazylayout.RangeTracker
import lazylayout.ScrollScopeAdapter

import viewcompat.ContentBuilder
import viewcompat.ContentInfoApi
import viewcompat.ContentPayload
import viewcompat.InsetsController30
import viewcompat.LegacyInsetsController
import viewcompat.ShowKeyboardRunnable

import decoding.EngineJob
import decoding.JobListener

import pager.PageInfo
import pager.PagerLayout
import pager.PagerState

import recycler.BoundsCallback
import recycler.ListDiffer
import androidx.recyclerview.widget.RecyclerView
import recycler.decorInsets

import video.FrameListener
import video.FrameRenderedRunnable
import video.SinkError
import video.VideoRenderer

import loaders.AssetLoader
import loaders.DefaultLoader
import loaders.FetcherFactory
import loaders.LoaderRegistry
import loaders.MediaLoader
import loaders.MediaPeriodId
import loaders.ModelCache
import loaders.PlayerApi
import loaders.SampleStream
import loaders.SampleStreamImpl

import keys.DefaultKeyMapping
import keys.KeyCommand
import keys.KeyMapping
import keys.MappedKeys

import layout.Coordinates

import state.FloatState
import state.IntState

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.profileinstaller.ProfileInstallReceiver

import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaAttributionProvider
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.j_2
import com.garlero.sidebyside.SideBySideApp

import drm.DrmSessionManager

import animation.AnimationStates
import arrays.ArrayPool
import collection.LongMap
import common.EventBatch
import common.EventDispatcher
import common.Results
import components.ComponentScope
import components.InstanceFactory
import encoding.Encoder
import encoding.Options
import executors.TaskExecutor
import geometry.Dimension
import grid.GridSource
import input.ProcessedEvent
import items.ListItem
import jobs.JobFactory
import keycodes.KeyCodes
import keyinput.Keys
import lifecycle.Clearable
import lists.ListHelpers
import loading.Loadable
import loading.LoaderCallback
import loading.Loaders
import loading.RetryAction
import loadtask.LoadTask
import matrix.Matrix
import paging.ScrollPosition
import profile.DiagnosticsListener
import providers.Provider
import registry.Registry
import rendering.RenderConfig
import settings.Settings
import settings.SettingsTransform
import storage.ContextStore
import sync.ReleaseState
import targets.TargetSetter
import time.TimeProvider
import transforms.SettingsV3Transform
import units.TextUnitTypes
import units.TextUnits
import util.Assertions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException
import org.json.JSONObject
import androidx.compose.animation.core.DecayAnimationSpec
import kotlin.coroutines.Continuation
import androidx.core.util.Pools

/**
 * `kind` is read again only by createFetcher after construction, while `delegate` is a public var,
 * so outside code can replace the object that every later cast depends on.
 */
class MultiDelegate private constructor(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?,
) : DecayAnimator, InstanceFactory, DiagnosticsListener, AppsFlyerConversionListener, ContentBuilder, GridSource,
    RenderConfig, ScrollScopeAdapter, BoundsCallback, LoaderCallback, Clearable, FrameListener, PlayerApi,
    FetcherFactory, Encoder, SampleStream, Provider, KeyMapping {

    /**
     * Picks the starting delegate from the kind through initialDelegate; for example kind 14
     * starts with an empty CopyOnWriteArrayList, and a kind not listed there, such as 3, starts
     * with LongMap(null).
     */
    constructor(kind: Int) : this(kind, initialDelegate(kind))

    /**
     * Uses kind 8 and a ContentInfo builder made from the clip and source; setUri, setFlags,
     * setExtras and build all expect that builder as the delegate.
     */
    constructor(data: ClipData, source: Int) : this(8, ContentInfoApi.createBuilder(data, source))

    /**
     * Uses kind 19 with a ContextStore wrapping the context and 0.
     */
    constructor(context: Context) : this(19, ContextStore(context, 0))

    /**
     * Uses kind 10 with an insets controller chosen by API level in viewInsetsDelegate.
     */
    constructor(view: View, window: Window) : this(10, viewInsetsDelegate(view, window))

    /**
     * The value comes first and the kind second, which tells this apart from the single-Int
     * constructor; the value is stored unchanged, null included.
     */
    constructor(value: Any?, kind: Int) : this(kind, value)

    /**
     * Uses kind 1 with the list stored as the delegate, the form toList reads.
     */
    constructor(list: List<*>) : this(1, list)

    companion object {
        // Kind 29 gives a null delegate; any method that casts to a non-null type then fails on
        // first use.
        private fun initialDelegate(kind: Int): Any? = when (kind) {
            12 -> {
                ArrayList<Any?>()
                Registry(1)
            }
            14 -> CopyOnWriteArrayList<Any?>()
            18 -> ArrayDeque<Any?>()
            23 -> LoaderRegistry(7)
            24 -> ModelCache(500L)
            29 -> null
            else -> LongMap(null)
        }

        // On API 30 and above the controller is built from the window's own insets controller and
        // then also given the window; below 30 the legacy controller receives the window directly.
        private fun viewInsetsDelegate(view: View, window: Window): Any {
            val params = Wrapper(view)
            return if (Build.VERSION.SDK_INT >= 30) {
                InsetsController30(window.insetsController, params).apply { hostWindow = window }
            } else {
                LegacyInsetsController(window, params)
            }
        }
    }

    override fun reportCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Kind 22 needs an AssetManager delegate and kind 23 a LoaderRegistry, matching what
     * initialDelegate creates for 23; every other kind gets a DefaultLoader that refers back to
     * this instance.
     */
    override fun createFetcher(factory: MediaPeriodId): MediaLoader = when (kind) {
        22 -> AssetLoader(delegate as AssetManager, 0, this)
        23 -> SampleStreamImpl(delegate as LoaderRegistry, 1)
        else -> DefaultLoader(this)
    }

    override fun animate(
        scope: androidx.compose.foundation.gestures.ScrollScope,
        target: Float,
        velocity: Float,
        listener: ProgressListener,
        completion: Continuation<Any?>,
    ): Any? {
        // The decay starts from a state whose value is 0 and whose velocity is the given one; the
        // delegate must be a DecayAnimationSpec<Float>, and the result of animateDecay is returned
        // unchanged to the caller.
        return Animations.animateDecay(
            scope,
            target,
            AnimationStates.create(0.0f, velocity, 28),
            delegate as DecayAnimationSpec<Float>,
            listener,
            completion
        )
    }

    override fun getChildAt(child: Int): View? {
        return (delegate as RecyclerView.LayoutManager).getChildAt(child)
    }

    override fun getItemCount(): Int = (delegate as RecyclerView.LayoutManager).getPaddingLeft()

    /**
     * Copies the delegate list into a new ArrayList, so later changes to the delegate do not show
     * in the wrapped result.
     */
    override fun toList(values: ComponentScope): Any? {
        val result = ArrayList<Any?>()
        result.addAll(delegate as List<*>)
        return Results.of(result)
    }

    override fun setUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun getOrientation(): Int = (delegate as PagerState).firstVisiblePage

    /**
     * The ready flag is read while holding ReleaseState.lock, so the read is ordered with any
     * writer that takes the same lock.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        val task = delegate as LoadTask
        val ready = synchronized(ReleaseState.lock) { ReleaseState.ready }
        // When not ready, the task fails with an IOException that wraps a
        // ConcurrentModificationException instead of completing; otherwise it completes normally.
        if (!ready) {
            val error = IOException(ConcurrentModificationException())
            task.result.setException(error)
        } else {
            task.complete()
        }
    }

    /**
     * Adds the decoration inset and the margin to the child's right edge; with right 100, inset 4
     * and margin 8 the result is 112.
     */
    override fun getDecoratedRight(child: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as RecyclerView.LayoutParams
        return child.right + (child.layoutParams as RecyclerView.LayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    override fun attachState() {}

    // Ctrl/Shift/Alt shortcuts are checked first; anything else goes to the default mapping.
    override fun mapKey(event: KeyEvent): KeyCommand? {
        // Ctrl+Shift is tested before Ctrl alone, so Ctrl+Shift+Left yields SELECT_LEFT_WORD
        // rather than LEFT_WORD; Alt is only reached when neither Ctrl nor Shift is held.
        val shiftPressed = event.isShiftPressed
        var command: KeyCommand? = null
        if (shiftPressed && event.isCtrlPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (Keys.areEqual(key, MappedKeys.dirLeft)) {
                command = KeyCommand.SELECT_LEFT_WORD
            } else if (Keys.areEqual(key, MappedKeys.dirRight)) {
                command = KeyCommand.SELECT_RIGHT_WORD
            } else if (Keys.areEqual(key, MappedKeys.dirUp)) {
                command = KeyCommand.SELECT_PREV_PARAGRAPH
            } else if (Keys.areEqual(key, MappedKeys.dirDown)) {
                command = KeyCommand.SELECT_NEXT_PARAGRAPH
            }
        } else if (event.isCtrlPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (Keys.areEqual(key, MappedKeys.dirLeft)) {
                command = KeyCommand.LEFT_WORD
            } else if (Keys.areEqual(key, MappedKeys.dirRight)) {
                command = KeyCommand.RIGHT_WORD
            } else if (Keys.areEqual(key, MappedKeys.dirUp)) {
                command = KeyCommand.PREV_PARAGRAPH
            } else if (Keys.areEqual(key, MappedKeys.dirDown)) {
                command = KeyCommand.NEXT_PARAGRAPH
            } else if (Keys.areEqual(key, MappedKeys.deletePrevCharKey)) {
                command = KeyCommand.DELETE_PREV_CHAR
            } else if (Keys.areEqual(key, MappedKeys.forwardDelete)) {
                command = KeyCommand.DELETE_NEXT_WORD
            } else if (Keys.areEqual(key, MappedKeys.backspace)) {
                command = KeyCommand.DELETE_PREV_WORD
            } else if (Keys.areEqual(key, MappedKeys.deselectKey)) {
                command = KeyCommand.DESELECT
            }
        } else if (event.isShiftPressed) {
            // Shift alone only maps the line start and end keys; Shift with Alt and Backspace
            // lands here, matches nothing and falls through to the default mapping.
            val key = KeyCodes.toKey(event.keyCode)
            if (Keys.areEqual(key, MappedKeys.lineStart)) {
                command = KeyCommand.SELECT_LINE_LEFT
            } else if (Keys.areEqual(key, MappedKeys.lineEnd)) {
                command = KeyCommand.SELECT_LINE_RIGHT
            }
        } else if (event.isAltPressed) {
            val key = KeyCodes.toKey(event.keyCode)
            if (Keys.areEqual(key, MappedKeys.backspace)) {
                command = KeyCommand.DELETE_FROM_LINE_START
            } else if (Keys.areEqual(key, MappedKeys.forwardDelete)) {
                command = KeyCommand.DELETE_TO_LINE_END
            }
        }
        // Only a null command reaches the default mapping, which requires the delegate to be a
        // DefaultKeyMapping.
        return command ?: (delegate as DefaultKeyMapping).mapKey(event)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Two non-null entries match when both id and payload are equal; two nulls count as the same,
     * and a null paired with a non-null throws AssertionError.
     */
    fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        val differ = delegate as ListDiffer
        val oldItem = differ.oldList[oldPos]
        val newItem = differ.newList[newPos]
        if (oldItem != null && newItem != null) {
            val oldEntry = oldItem as ListItem
            val newEntry = newItem as ListItem
            return oldEntry.id == newEntry.id && oldEntry.payload == newEntry.payload
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Uses the same id and payload test as areItemsTheSame, but a null paired with a non-null
     * returns false instead of throwing.
     */
    fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        val differ = delegate as ListDiffer
        val oldItem = differ.oldList[oldPos]
        val newItem = differ.newList[newPos]
        if (oldItem != null && newItem != null) {
            val oldEntry = oldItem as ListItem
            val newEntry = newItem as ListItem
            return oldEntry.id == newEntry.id && oldEntry.payload == newEntry.payload
        }
        return oldItem == null && newItem == null
    }

    /**
     * Writes into the Parcel delegate, so values must be read back in the same order they were
     * written.
     */
    fun writeByteValue(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloatValue(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    // Writes a type tag (0, 1 or 2) and, unless the tag is 0, the float value.
    fun writeColorValue(color: Long) {
        // Type 0 writes the tag 0 and nothing else; the two other listed types write tags 1 and 2,
        // each followed by the float from TextUnits.valueOf.
        val type = TextUnits.typeOf(color)
        var typeCode = 0
        if (!TextUnitTypes.equal(type, 0L)) {
            if (TextUnitTypes.equal(type, 4294967296L)) {
                typeCode = 1
            } else if (TextUnitTypes.equal(type, 8589934592L)) {
                typeCode = 2
            }
        }

        writeByteValue(typeCode.toByte())

        // The type is tested again here, so the float is written only when the type is not 0.
        if (!TextUnitTypes.equal(TextUnits.typeOf(color), 0L)) {
            writeFloatValue(TextUnits.valueOf(color))
        }
    }

    /**
     * Throws AssertionError when either side is null and does nothing when both are present.
     */
    fun checkItems(oldPos: Int, newPos: Int) {
        val differ = delegate as ListDiffer
        val oldItem = differ.oldList[oldPos]
        val newItem = differ.newList[newPos]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
    }

    fun hideKeyboard() {
        // A null delegate makes this a no-op; otherwise the keyboard is hidden for the view's
        // window token with flags 0.
        val view = delegate as View?
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // getInt throws JSONException when settings_version is missing or not numeric, so parsing
        // stops before any transform is chosen.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 uses SettingsV3Transform; any other version is logged and handled by
        // DrmSessionManager(1) as the transform.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DrmSessionManager(1)
        } else {
            transform = SettingsV3Transform(1)
        }
        // The delegate must be a TimeProvider, which the chosen transform receives together with
        // the JSON.
        return transform.build(delegate as TimeProvider, json)
    }

    // Pairs each pointer with its last known state, then stores or drops that state.
    fun buildTimeline(batch: EventBatch, coordinates: Coordinates): ProcessedEvent {
        // The delegate LongMap holds one PointerState per pointer id that is still down, and it
        // persists across calls.
        val changes = batch.changes as ArrayList<*>
        val size = changes.size
        // The result map is sized to the number of changes, one entry per pointer in this batch.
        val result = LongMap(size)
        val count = changes.size
        for (i in 0 until count) {
            val data = changes[i] as PointerData
            val id = data.id
            val states = delegate as LongMap
            val previous = states.get(id) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time uses its own uptime and position as the previous
            // values and counts as previously up.
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // The stored position is in screen space and is mapped back through the current
                // coordinates, so a layout that moved between events still gets a local previous
                // position.
                previousPosition = coordinates.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }

            result.put(
                data.id,
                ItemState(
                    data.id,
                    data.uptime,
                    data.position,
                    data.down,
                    data.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    data.type,
                    data.historical,
                    data.scrollDelta,
                    data.originalPosition
                )
            )

            val pointerId = data.id
            val down = data.down
            // Storing only pointers that are down and removing released ones means the next press
            // of the same id starts fresh. For example, id 5 down at t=100 then moving at t=116
            // gives previousUptime 100 and previousDown true, and its release at t=130 clears the
            // stored state.
            if (down) {
                states.put(pointerId, PointerState(data.uptime, data.positionOnScreen, down))
            } else {
                states.remove(pointerId)
            }
        }

        return ProcessedEvent(result, batch)
    }

    fun focusView() {
        val child = delegate as View? ?: return
        // A view in edit mode, or one that edits text, takes focus itself; any other view defers
        // to whatever already has focus in its root.
        var target: View? = if (!child.isInEditMode && !child.onCheckIsTextEditor()) {
            child.rootView.findFocus()
        } else {
            child.requestFocus()
            child
        }
        if (target == null) {
            // With no focused view, the root's content view becomes the target.
            target = child.rootView.findViewById<View>(android.R.id.content)
        }

        // The keyboard request is posted only when the target holds window focus; otherwise
        // nothing is shown.
        if (target != null && target.hasWindowFocus()) {
            target.post(ShowKeyboardRunnable(target, 0))
        }
    }

    override fun clear() {
        val items = (delegate as Registry).items
        val iterator = items.iterator()
        // Any remaining item causes a throw before clearing, so items.clear() completes only when
        // the registry is already empty.
        if (iterator.hasNext()) {
            throw android.support.v4.media.session.a_2.e(iterator)
        }
        items.clear()
    }

    override fun getCount(): Int = (delegate as PagerState).pageCount()

    override fun build(): ContentPayload = ContentPayload(Wrapper((delegate as ContentInfo.Builder).build()))

    override fun onDelta(value: Float, time: Long) {}

    override fun getColumnCount(): Int = ((delegate as Matrix).dimension as Dimension).columns()

    override fun getRowCount(): Int = ((delegate as Matrix).dimension as Dimension).rows()

    override fun getValueAt(col: Int): Int = ((delegate as Matrix).values as IntArray)[col]

    /**
     * Converts a pixel offset into a fraction of one page; an offset of 50 with a page size with
     * spacing of 200 gives 0.25, and a size of 0 gives an infinite or NaN fraction.
     */
    override fun scrollToPage(page: Int, offset: Int) {
        val state = delegate as PagerState
        val fraction = offset.toFloat() / state.pageSizeWithSpacing()
        val position: ScrollPosition = state.scrollPosition
        (position.pageState as IntState).set(page)
        (position.rangeTracker as RangeTracker).update(page)
        (position.offsetFractionState as FloatState).set(fraction)
        // The page, range tracker and fraction are set together, then lastKey is cleared before
        // any remeasure runs.
        position.lastKey = null
        val remeasurement = state.remeasurementState.value as androidx.compose.ui.layout.Remeasurement?
        if (remeasurement != null) {
            remeasurement.forceRemeasure()
        }
    }

    override fun isBusy(): Boolean = false

    override fun onResult(resultCode: Int, diagnostics: Serializable?) {
        // Codes 9 and any unlisted value map to an empty message.
        val text = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Codes 6 to 8 are logged as errors with the diagnostics as the throwable, so for them
            // diagnostics must be a Throwable or null; every other code is logged at debug level.
            6, 7, 8 -> Log.e("ProfileInstaller", text, diagnostics as Throwable?)
            else -> Log.d("ProfileInstaller", text)
        }
        (delegate as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun onRenderReady() {
        val renderer = delegate as VideoRenderer
        // Fails before anything is posted or the flag is set when the renderer has no surface.
        Assertions.checkNotNull(renderer.surface)
        val surface = renderer.surface
        val eventDispatcher: EventDispatcher = renderer.eventDispatcher
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(FrameRenderedRunnable(eventDispatcher, surface, elapsedRealtime))
        }
        renderer.renderedFirstFrame = true
    }

    override fun configureRenderTarget(
        width: Int, height: Int,
        setRenderTarget: TargetSetter, direction: Boolean,
    ) {
    }

    override fun onLoadProgress(p0: Loadable, p1: Long, p2: Long, p3: Boolean) {}

    override fun getRemaining(): Int {
        // Width minus right padding; a width of 1080 with padding 32 gives 1048.
        val self = delegate as RecyclerView.LayoutManager
        return self.width - self.getPaddingRight()
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    override fun getTrackIndex(): Int = (delegate as PagerState).firstVisiblePageOffset

    override fun onAppOpenAttribution(list: Map<String, String>?) {
        if (list != null) {
            for ((key, value) in list) {
                Log.d("APP", "onAppOpen_attribute: $key = $value")
            }
        }
    }

    override fun onAttributionFailure(err: String?) {
        Log.e("APP", "error onAttributionFailure :  $err")
    }

    override fun onConversionDataFail(err: String?) {
        // getInstance is asserted non-null, and the delegate must be a SideBySideApp to look up
        // the AppsFlyer UID.
        val afInstance = AppsFlyerLib.getInstance()
        val appID = afInstance!!.getAppsFlyerUID(delegate as SideBySideApp)
        val attr = Caltalia
        // The UID is registered with Caltalia with null data even when conversion data fails; the
        // error text is logged only when present.
        attr.addAttribution(CaltaliaAttributionProvider.appsFlyer, null, appID)
        if (err != null) {
            Log.d("APP", "onConversionDataFail: $err")
        }
    }

    override fun onConversionDataSuccess(list: Map<String, Any>?) {
        val afInstance = AppsFlyerLib.getInstance()
        val appID = afInstance!!.getAppsFlyerUID(delegate as SideBySideApp)
        val attr = Caltalia
        // Passes the conversion map, possibly null, to Caltalia with the UID before logging each
        // entry.
        attr.addAttribution(CaltaliaAttributionProvider.appsFlyer, list, appID)
        if (list != null) {
            for ((key, value2) in list) {
                Log.d("APP", "onConversionDataSuccess: $key = $value2")
            }
        }
    }

    override fun createUriFetcher(uri: Uri): DataFetcher<*> {
        // Requires the delegate to be a ContentResolver.
        return a_2(delegate as ContentResolver, uri, 1)
    }

    override fun onFrameDropped() {
        (delegate as VideoRenderer).updateCounters(0, 1)
    }

    override fun getDecoratedLeft(child: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as RecyclerView.LayoutParams
        // Subtracts the decoration inset and the margin from the left edge; with left 20, inset 4
        // and margin 8 the result is 8.
        return child.left - (child.layoutParams as RecyclerView.LayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    override fun buildSpec(): Any {
        // Reads the shared default first so the job class is initialized.
        val layoutSpec = EngineJob.DEFAULTS
        // Every factory field is cast before construction, so a field of the wrong type fails
        // here; note that the constructor takes the executors in disk, source, unlimited,
        // animation order, not in the order they are read.
        val factory = delegate as JobFactory
        val diskExecutor = factory.diskExecutor as TaskExecutor
        val jobListener = factory.jobListener as JobListener
        val resourceListener = factory.resourceListener as JobListener
        val sourceExecutor = factory.sourceExecutor as TaskExecutor
        val unlimitedExecutor = factory.unlimitedExecutor as TaskExecutor
        val animationExecutor = factory.animationExecutor as TaskExecutor
        val pool = factory.pool as Pools.Pool<Any>
        return EngineJob(
            diskExecutor,
            sourceExecutor,
            unlimitedExecutor,
            animationExecutor,
            jobListener,
            resourceListener,
            pool
        )
    }

    override fun onSinkError(error: SinkError) {
        val renderer = delegate as VideoRenderer
        // The error is stored as pendingError with format and code 7001 instead of being thrown
        // here.
        renderer.pendingError = renderer.createRendererException(error, error.format, false, 7001)
    }

    override fun isReady(): Boolean = true

    override fun createAssetFetcher(assetManager: AssetManager, arg: String): DataFetcher<*> {
        return j_2(assetManager, arg, 0)
    }

    override fun getFirstFrameIndex(): Int {
        // Returns the index of whichever visible page ListHelpers.selectItem picks; the list is
        // passed as it comes from layoutInfo.
        return (ListHelpers.selectItem((delegate as PagerState).layoutInfo().visiblePages as List<*>) as PageInfo).index
    }

    override fun getFrameOffset(index: Int): Float {
        val inWindowDescription = delegate as PagerState
        val pages = inWindowDescription.layoutInfo().visiblePages as List<*>
        // A page that is currently visible uses its laid-out offset directly.
        val event = pages.firstOrNull { (it as PageInfo).index == index } as PageInfo?
        val offset: Float
        if (event == null) {
            // Off-screen pages are estimated from the distance to the current page. For example,
            // index 5, current page 2, page size 300 and spacing 20 give 3 × 320 = 960; with
            // fraction 0.5 and a page size with spacing of 320, this becomes 960 − 160 = 800.
            val distance = (index - inWindowDescription.currentPage()).toFloat()
            val pageSize = inWindowDescription.pageSize()
            offset = distance * ((inWindowDescription.layoutState.value as PagerLayout).spacing + pageSize) -
                (inWindowDescription.scrollPosition.offsetFractionState as FloatState).get() *
                inWindowDescription.pageSizeWithSpacing()
        } else {
            offset = event.offset.toFloat()
        }
        return offset
    }

    override fun onLoadError(loadable: Loadable, error: IOException, errorCount: Int): RetryAction {
        (delegate as LoadTask).result.setException(error)
        // Failing the task and returning noRetry stops further attempts for this load regardless
        // of errorCount.
        return Loaders.noRetry
    }

    override fun writeStreamToFile(data: Any?, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val pool = delegate as ArrayPool
        // Borrows a 65536-byte buffer from the pool, which finally always returns, even after an
        // exception.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val size = stream.read(buffer)
                // A read result of -1 marks the end of the stream; each positive count is written
                // as it arrives.
                if (size == -1) {
                    break
                }
                fos.write(buffer, 0, size)
            }
            fos.close()
            // Success becomes true only after the output stream has closed without error, so a
            // failed close also returns false.
            success = true
            return success
        } catch (e: IOException) {
            // Failures are logged only when debug logging is enabled for the tag; the method then
            // reports false instead of throwing.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return success
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
    }
}
