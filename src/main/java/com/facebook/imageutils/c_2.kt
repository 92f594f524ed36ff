/*
 * Adapts ActivityResultContract to three overridable members and keeps a set of unrelated static
 * helpers in its companion. createIntent, parseResult and getSynchronousResult forward to m, C and
 * t in that order. A subclass must implement m and C, and may override t to answer without
 * launching an activity. The companion supplies DataStore preference keys, an alpha modifier, an
 * equality test on key event types and three composables: a zoomable bitmap, a list with star and
 * menu buttons, and a rounded stage view. Each Composer-taking composable opens a restart group,
 * skips when RestartFlags allows, and registers a restart lambda holding its arguments.
 */
package com.facebook.imageutils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.pointerInteropFilter
import app.ui.compose.ComposeLambda
import app.zoom.MatrixWrap
import app.zoom.ZoomCallback
import app.zoom.ZoomImageView
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import functions.Callback1
import functions.Callback2
import app.stage.StageView
import app.stage.StageView2
import app.ui.compose.ComposeSlotLambda
import app.ui.compose.ListOrFontComposable
import app.ui.compose.RestartFlags
import app.ui.compose.StageOverlayContent
import com.google.firebase.messaging.g_2

/**
 * An activity-result contract of the app written with R8's member names (m creates the intent, C
 * parses the result, t may answer at once), together with static members of the app that R8
 * merged into the same class.
 */
abstract class c_2 : ActivityResultContract<Any?, Any?>() {

    /**
     * Subclasses build the launch Intent from input here; createIntent passes every call through
     * unchanged.
     */
    abstract fun m(context: Context, input: Any?): Intent

    /**
     * Subclasses turn the result code and the returned Intent into the output here; the Intent is
     * null when the activity sent none back.
     */
    abstract fun C(resultCode: Int, intent: Intent?): Any?

    /** A result that makes starting an activity unnecessary, or null. */
    open fun t(context: Context, input: Any?): g_2? = null

    override fun createIntent(context: Context, input: Any?): Intent = m(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = C(resultCode, intent)

    /**
     * A non-null answer from t has its g field wrapped as the synchronous result, so the launcher
     * delivers it and starts no activity, even when g itself is null. A null from t, the default,
     * means the activity is launched as usual.
     */
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        t(context, input)?.let { SynchronousResult(it.g) }

    companion object {

        /** The preference key of a String value. */
        @JvmStatic
        fun E(name: String): Preferences.Key<String> = stringPreferencesKey(name)

        /** The preference key of an Int value. */
        @JvmStatic
        fun w(name: String): Preferences.Key<Int> = intPreferencesKey(name)

        /** [modifier] drawn with [alpha] opacity. */
        @JvmStatic
        fun g(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

        /** True when the packed key event type [type] is [expected]. */
        @JvmStatic
        fun n(type: Int, expected: Int): Boolean = type == expected

        /**
         * A bitmap in a view the user moves and zooms with his fingers (ZoomImageView) unless
         * [locked]: every change of the framing goes into [matrixState] (a MatrixWrap: the view's
         * bounds and the image's matrix), the view's grid flags into [changeCount].
         */
        @Composable
        @JvmName("transformableImage")
        @OptIn(ExperimentalComposeUiApi::class)
        @Suppress("UNCHECKED_CAST")
        fun a(
            modifier: Modifier,
            bitmap: Bitmap?,
            matrixState: MutableState<*>,
            changeCount: MutableState<*>,
            locked: Boolean
        ) {
            // The scope belongs to this composition and is cancelled when the composable leaves
            // it; ZoomCallback receives it with both states.
            val scope = rememberCoroutineScope()
            // Keyed on both state objects, so passing a different MutableState builds a new
            // ZoomCallback that holds it.
            val factory = remember(matrixState, changeCount) {
                ZoomCallback(scope, matrixState as MutableState<MatrixWrap?>, changeCount as MutableState<Int>)
            }
            // The filter reports each motion event as handled exactly when locked is true. update
            // runs with the ZoomImageView after creation and on recomposition, through a
            // ComposeLambda built from the current bitmap and matrixState.
            AndroidView(
                factory = factory,
                modifier = modifier.pointerInteropFilter { locked },
                update = ComposeLambda(bitmap, 9, matrixState) as (ZoomImageView) -> Unit,
            )
        }

        /**
         * This Composer-taking overload wraps the composable one, which has its own JVM name,
         * transformableImage, in a skippable restart group.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(
            modifier: Modifier,
            bitmap: Bitmap?,
            matrixState: MutableState<*>,
            changeCount: MutableState<*>,
            locked: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val restart = composer.startRestartGroup(-1982133094)
            // The third argument is 0 here, in the slot where c passes its defaults mask.
            val dirty = RestartFlags.dirty(restart, changed, 0, modifier, bitmap, matrixState, changeCount, locked)
            // 5 matches the number of arguments handed to dirty.
            if (RestartFlags.canSkip(restart, dirty, 5)) {
                // Skipping keeps the previous output, including the AndroidView and its remembered
                // ZoomCallback.
                restart.skipToGroupEnd()
            } else {
                val body: @Composable () -> Unit = { a(modifier, bitmap, matrixState, changeCount, locked) }
                (body as (Composer, Int) -> Unit).invoke(restart, 0)
            }
            // The restart captures the bitmap passed to this call and branches on it.
            restart.endRestartGroup()?.updateScope { next, _ ->
                if (bitmap != null) {
                    (ComposeSlotLambda(modifier, bitmap, matrixState, changeCount, locked, changed) as (Composer?, Int) -> Unit)
                        .invoke(next, 0)
                } else {
                    // A null bitmap re-enters this method directly with the new composer and bit 0
                    // of changed set, instead of going through ComposeSlotLambda.
                    a(modifier, null, matrixState, changeCount, locked, next, changed or 1)
                }
            }
        }

        /**
         * A list of [items]: tapping an item (when [enabled]) runs [onItemClick], its star runs
         * [changeStarredState] and its menu [onItemMenu]; [header] is drawn above the items.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun e(
            items: List<*>?,
            changeStarredState: (Any?) -> Any?,
            padding: PaddingValues?,
            enabled: Boolean,
            onItemClick: ((Any?) -> Any?)?,
            onItemMenu: ((Any?) -> Any?)?,
            header: Function2<Any?, Any?, Any?>?,
            composer: Composer,
            changed: Int
        ) {
            val restart = composer.startRestartGroup(1393125016)
            val dirty = RestartFlags.dirty(restart, changed, 0, items, changeStarredState, padding, enabled, onItemClick, onItemMenu, header)
            // 7 matches the seven arguments handed to dirty.
            if (RestartFlags.canSkip(restart, dirty, 7)) {
                // Skipping leaves the last drawn list in place.
                restart.skipToGroupEnd()
            } else {
                // A null padding becomes zero padding on all sides.
                val body: @Composable () -> Unit = {
                    LazyColumn(contentPadding = padding ?: PaddingValues(0.dp)) {
                        if (header != null) {
                            // The header is cast to a composable and placed as the first lazy
                            // item, so it scrolls away with the list.
                            item { (header as @Composable () -> Unit)() }
                        }
                        // A null list draws no rows, and only the header if one is given.
                        items(items ?: emptyList<Any?>()) { item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(enabled = enabled) { onItemClick?.invoke(item) }
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each row shows the item's toString; the weight pushes the
                                // buttons to the row's end.
                                Text(item.toString(), modifier = Modifier.weight(1f))
                                // The star button ignores enabled, so changeStarredState still
                                // runs while row taps are disabled.
                                IconButton(onClick = { changeStarredState(item) }) {
                                    Icon(Icons.Default.Star, contentDescription = null)
                                }
                                // The menu button is left out entirely when onItemMenu is null,
                                // not just disabled.
                                if (onItemMenu != null) {
                                    IconButton(onClick = { onItemMenu(item) }) {
                                        Icon(Icons.Default.MoreVert, contentDescription = null)
                                    }
                                }
                            }
                        }
                    }
                }
                (body as (Composer, Int) -> Unit).invoke(restart, 0)
            }
            // The restart holds the original arguments, cast to the Callback1, Callback2 and
            // PaddingValues types that ListOrFontComposable takes.
            restart.endRestartGroup()?.updateScope(
                ListOrFontComposable(
                    items, changeStarredState as Callback1?, padding as PaddingValues?, enabled,
                    onItemClick as Callback1?, onItemMenu as Callback1?, header as Callback2?, changed
                ) as (Composer, Int) -> Unit
            )
        }

        /**
         * The stage drawn by a stage view: [stageView] is shown in a view with corners rounded by
         * [radius] dp that reports selections to [onSelectionChanged] and double taps to
         * [onDoubleTap]; it takes touches only when [interactive] and redraws whenever
         * [stateDelegate] changes. Bits of [defaults] give the modifier (1), the callbacks (2, 4),
         * [interactive] (8, true) and [radius] (32, 0) their defaults.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun c(
            modifier: Modifier?,
            onSelectionChanged: ((Any?) -> Any?)?,
            onDoubleTap: ((Any?) -> Any?)?,
            interactive: Boolean,
            stageView: StageView,
            radius: Float,
            stateDelegate: State<*>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val restart = composer.startRestartGroup(-708614339)
            // Unlike the other composables, this one passes its defaults mask to dirty.
            val dirty = RestartFlags.dirty(
                restart, changed, defaults, modifier, onSelectionChanged, onDoubleTap, interactive, stageView, radius, stateDelegate
            )
            // 7 matches the seven arguments handed to dirty.
            if (RestartFlags.canSkip(restart, dirty, 7)) {
                restart.skipToGroupEnd()
            } else {
                // With bit 1 set the caller's modifier is ignored; otherwise a null modifier also
                // falls back to Modifier.
                val viewModifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
                val selectionListener = if (defaults and 2 != 0) null else onSelectionChanged
                val tapListener = if (defaults and 4 != 0) null else onDoubleTap
                // Example: defaults 40 sets bits 8 and 32, so touches are taken regardless of
                // interactive and the corners are square (0 dp), while the modifier and callbacks
                // come from the arguments.
                val touchable = if (defaults and 8 != 0) true else interactive
                val corner = if (defaults and 32 != 0) 0f else radius
                // update reads stateDelegate.value, so AndroidView re-runs update and redraws the
                // view whenever that State changes. It updates only isEnabled and the drawing.
                val body: @Composable () -> Unit = {
                    AndroidView(
                        factory = { context ->
                            StageView2(context).apply {
                                controlStageAspect = false
                                // The listeners and the stage are set once, when the view is
                                // created; later calls with other callbacks or another stageView
                                // do not reach an existing view.
                                targetListener = selectionListener as callbacks.OneArgFunction?
                                doubleTapListener = tapListener as callbacks.OneArgFunction?
                                stage = stageView
                            }
                        },
                        modifier = viewModifier.clip(RoundedCornerShape(corner.dp)),
                        update = { view ->
                            stateDelegate.value
                            view.isEnabled = touchable
                            view.invalidate()
                        }
                    )
                }
                (body as (Composer, Int) -> Unit).invoke(restart, 0)
            }
            // The restart carries the raw arguments and the defaults mask, not the resolved
            // values, so each restart resolves the defaults again.
            restart.endRestartGroup()?.updateScope(
                StageOverlayContent(
                    modifier, onSelectionChanged, onDoubleTap, interactive, stageView, radius, stateDelegate, changed, defaults
                ) as (Composer, Int) -> Unit
            )
        }
    }
}
