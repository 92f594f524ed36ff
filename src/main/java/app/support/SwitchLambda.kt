/*
 * Bundles many unrelated one-argument callbacks in a single class: branch selects the case in
 * invoke, and x and extra hold the values captured for that case. Each case casts x, extra and the
 * argument to the types it expects, so a case built with values of the wrong type throws
 * ClassCastException when it first runs. The cases cover completing a future from a finished job,
 * refreshing permission statuses, registering listeners and returning a Disposer built from the
 * same values plus a case number, placing measured items, handling key and touch input, and
 * filling semantics and context-menu entries. Any branch value outside 0 to 28 falls to the last
 * case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.support

import activity.ResultLauncher
import adapters.ScopeWrapper
import adjust.Pool
import android.content.Context
import android.os.CancellationSignal
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.A_2
import androidx.lifecycle.F_2
import concurrent.PermissionFlow
import coroutines.Continuation
import app.coroutine.SessionHolder
import dispatch.Handler
import editing.Location
import editing.Ref
import androidx.compose.ui.focus.FocusManager
import foundation.Event
import foundation.Handle2
import foundation.ItemAction
import foundation.ItemInfo
import foundation.ViewState
import geometry.LayoutSize
import geometry.OffsetValue
import gestures.Accessor
import grid.Bundler
import grid.ItemSpan
import grid.Measurer
import androidx.compose.ui.input.pointer.PointerInputChange
import input.TouchInterop
import input.TouchResult
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import keys.KeyHolder
import keys.KeyUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef
import lambdas.ComposableLambda
import layout.Layout
import androidx.compose.ui.layout.Placeable
import managers.Manager
import menus.Holder3
import menus.Menu
import app.permissions.PermissionRequester
import permissions.RequesterDisposer
import platform.Binding
import platform.Binding2
import android.content.ComponentCallbacks2
import platform.ClipboardHost
import androidx.compose.ui.platform.SoftwareKeyboardController
import platform.Holder2
import androidx.compose.ui.platform.AndroidUiFrameClock
import android.view.Choreographer
import platform.Scope
import platform.ScopeResult
import platform.Snapshot
import app.player.base.AbstractPlayer
import pointer.TouchOwner
import ranges.SelectionUtils
import runtime.Composer
import kotlinx.coroutines.CoroutineScope
import selection.Handler2
import selection.Picker
import semantics.Action
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsRoles
import semantics.TextConfig
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import sheets.Action2
import sheets.Sheet
import androidx.compose.material.ModalBottomSheetValue
import sheets.Slot
import tasks.PendingTask
import text.Holder
import text.Item2
import text.Kind
import text.ListUtil
import text.Mode
import text.Selector
import tracking.Group
import views.ViewCompatHelper
import views.ViewHelper
import androidx.compose.ui.focus.d
import editing.annotatedText
import geometry.packedValue
import grid.firstIndex
import grid.getLine
import grid.span
import keys.nativeEvent
import kotlinx.coroutines.job
import platform.currentState
import platform.host
import platform.lifecycle
import platform.manager
import platform.owner
import platform.setContent
import selection.clearSelection
import selection.clipboard
import selection.currentValue
import selection.isEnabled
import text.currentMode
import text.keyboard
import text.layoutResult

/**
 * A one-argument function whose behaviour is chosen by [branch].
 * The captured values are held in [x] and [extra].
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    val x: Any?,
    val branch: Int,
    val extra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /** MatchResult.range, first and last under their R8 names. */
    private fun MatchResult.a(): IntRange = range
    /**
     * g and r read the first and last index of a match's range; last is inclusive, so an end
     * position is last + 1.
     */
    private val IntRange.g: Int get() = first
    private val IntRange.r: Int get() = last

    /**
     * The result type depends on the branch: it can be Unit, a Boolean, a list, a Disposer, a
     * ScopeResult or a string, so each caller must know which branch it holds.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        // p1 is the job's failure, or null when the job finished normally. A cancellation cancels
        // the future, any other error fails it, and null sets the value from extra.
        // attemptedSetting is set on every path, but tag, future and cancellationFuture are
        // cleared only when the delegate accepts the outcome, so a future that was already
        // completed keeps its references.
        0 -> { val error = p1 as Throwable?; val flow = x as PermissionFlow; if (error != null) {
            if (error is CancellationException) {
                flow.attemptedSetting = true
                val future = flow.future
                if (future != null && future.delegate.cancel(true)) {
                    flow.tag = null
                    flow.future = null
                    flow.cancellationFuture = null
                }
            } else {
                flow.attemptedSetting = true
                val future = flow.future
                if (future != null && future.delegate.setException(error)) {
                    flow.tag = null
                    flow.future = null
                    flow.cancellationFuture = null
                }
            }
        } else {
            // The completed value is read only on the path where no error was reported.
            val completed = (extra as SessionHolder).getCompleted()
            flow.attemptedSetting = true
            val future = flow.future
            if (future != null && future.delegate.set(completed)) {
                flow.tag = null
                flow.future = null
                flow.cancellationFuture = null
            }
        }
        Unit }
        // Stores the launcher on the requester and returns a RequesterDisposer built from the
        // requester and case 0.
        1 -> { val launcher = extra as ResultLauncher; val requester = x as PermissionRequester; requester.launcher = launcher; RequesterDisposer(requester, 0) }
        // For each key in the result map, only the first entry with a matching permission has its
        // status refreshed from currentStatus; keys with no entry or with a null value are
        // skipped. The whole map is then passed to the callback in extra, even when no entry
        // matched.
        2 -> { val map = p1 as Map<*, *>; val requester = x as PermissionRequester; for (key in map.keys) {
            val entry = requester.permissionList.find { candidate -> candidate.permission == key }
            if (entry != null && map[key] as Boolean? != null) {
                val status = entry.currentStatus()
                entry.status.value = status
            }
        }; (extra as (Map<*, *>) -> Unit).invoke(map); Unit }
        // Adds the observer to the player and returns a Disposer carrying the player, case 0 and
        // the same observer.
        3 -> { val player = x as AbstractPlayer; val observer = extra as F_2; player.addObserver(observer); Disposer(player, 0, observer) }
        // Reference-counts the insets wiring on a view. Only when the count is 0 are the insets
        // listener, the attach-state listener and the animation callback installed, and insets are
        // requested at once if the view is already attached. The count rises on every call, and
        // the returned Disposer with case 1 carries the state and the view.
        4 -> { val state = x as ViewState; val count = state.referenceCount; val view = extra as View; if (count == 0) {
            val ids = ViewCompatHelper.keys
            val listener = state.insetsListener
            ViewHelper.setOnApplyWindowInsetsListener(view, listener)
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            }

            view.addOnAttachStateChangeListener(listener)
            ViewCompatHelper.setWindowInsetsAnimationCallback(view, listener)
        }
        state.referenceCount++
        Disposer(state, 1, view) }
        // Every motion event is passed to the interop's onTouchEvent handler, and the case throws
        // if that handler is unset. Only for masked action 0 is the handler's Boolean result kept,
        // setting dispatchState to Dispatching or NotDispatching; for other actions the result is
        // dropped, so the state from the last action-0 event stays in place.
        5 -> { val event = p1 as MotionEvent; val action = event.actionMasked; val interop = extra as TouchInterop
        if (action == 0) {
            val handler = interop.onTouchEvent
                ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
            val dispatched = (handler.invoke(event)) as Boolean
            (x as TouchOwner).dispatchState = (if (dispatched) TouchResult.Dispatching else TouchResult.NotDispatching)

        } else {
            val handler = interop.onTouchEvent
                ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
            handler.invoke(event)
        }
        Unit }
        // Measures line p1 of a grid. Each span gets the next item index, counting up from the
        // line's firstIndex, and constraints from childConstraints at a running offset. For
        // example, firstIndex 4 with spans of size 2 and 1 gives the pairs (4, offset 0 and size
        // 2) and (5, offset 2 and size 1).
        6 -> { val lineIndex = (p1 as Number).toInt(); val line = (x as Bundler).getLine(lineIndex); val spans = line.spans as List<*>; val result = ArrayList<Pair<Int, LayoutSize>>(spans.size); var itemIndex = line.firstIndex
        var index = 0
        val size = spans.size
        var offset = 0
        while (index < size) {
            val span = spans[index] as ItemSpan
            index++
            val spanSize = span.span.toInt()
            val constraints = (extra as Measurer).childConstraints(offset, spanSize)

            result.add(Pair(itemIndex, LayoutSize(constraints)))

            itemIndex++
            offset += spanSize
        }
        result }
        // The item is removed from the group when invoke runs, not later, and the call then
        // returns a Disposer with case 3.
        7 -> { val group = x as Group; val item = extra; group.items.remove(item); Disposer(group, 3, item) }
        // Ignores p1, cancels the signal, and then cancels the continuation in extra with a null
        // cause.
        8 -> { val signal = x as CancellationSignal; signal.cancel(); (extra as Continuation).cancel(null); Unit }
        // Calls extra only when p1 differs from the captured Location by equals; because x never
        // changes, every new location is compared against the same value.
        9 -> { val location = p1 as Location; if (x as Location != location) {
            (extra as (Any?) -> Unit).invoke(location)

        }
        Unit }
        // Clears the picker's selection and returns true only when the selector is in Selection
        // mode, the key code is 4 and the event-type check passes; otherwise it returns false.
        10 -> { val holder = p1 as KeyHolder; val keyEvent = holder.nativeEvent
        if ((x as Selector).currentMode() == Mode.Selection && keyEvent.keyCode == 4
            && com.facebook.imageutils.c_2.n(KeyUtil.getType(keyEvent), 1)) {
            (extra as Picker).clearSelection(null)
            true
        } else {
            false
        } }
        // Places each resolved placeable at the position read from its offset provider, or at
        // packed value 0L when it has none; nothing is placed when resolvePlacements returns null.
        11 -> { val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope; val provider = (extra as Holder).provider as (() -> Any?)?; val placements = ListUtil.resolvePlacements(x as List<*>, provider)
        if (placements != null) {
            val size = placements.size
            var index = 0
            while (index < size) {
                val pair = placements[index] as Pair<*, *>
                val item = pair.first as Placeable
                val offsetProvider = pair.second as (() -> Any?)?
                val position = if (offsetProvider != null) (offsetProvider.invoke() as OffsetValue).packedValue else 0L

                Layout.place(scope, item, position)

                index++
            }

        }
        Unit }
        // Handles a key only when it comes from a non-virtual device that supports source 513, the
        // event-type check passes, and the event source is not 257. Key codes 19 to 22 each move
        // focus through d with a different argument, and 23 hides the software keyboard if one
        // exists; 23 counts as handled even when there is no keyboard, and every other key returns
        // false.
        12 -> { val holder = p1 as KeyHolder; val keyEvent = holder.nativeEvent
        val device = keyEvent.device
        var handled = false
        if (device != null && device.supportsSource(513) && !device.isVirtual
            && com.facebook.imageutils.c_2.n(KeyUtil.getType(keyEvent), 2) && keyEvent.source != 257) {
            val isUp = ListUtil.matchesKey(19, keyEvent)
            val focusOwner = x as FocusManager
            if (isUp) {
                handled = (focusOwner as androidx.compose.ui.focus.b_2).d(5)

            } else if (ListUtil.matchesKey(20, keyEvent)) {
                handled = (focusOwner as androidx.compose.ui.focus.b_2).d(6)

            } else if (ListUtil.matchesKey(21, keyEvent)) {
                handled = (focusOwner as androidx.compose.ui.focus.b_2).d(3)

            } else if (ListUtil.matchesKey(22, keyEvent)) {
                handled = (focusOwner as androidx.compose.ui.focus.b_2).d(4)

            } else if (ListUtil.matchesKey(23, keyEvent)) {
                val keyboard = (extra as Selector).keyboard
                if (keyboard != null) {
                    (keyboard as SoftwareKeyboardController).hide()
                }

                handled = true
            }

        }
        handled }
        // Does no other work and returns a Disposer carrying the composer, case 4 and the manager.
        13 -> { val composer = x as Composer; val manager = extra as Manager; Disposer(composer, 4, manager) }
        // Places every pair from x at its fixed offset first, then every pair from extra at an
        // offset read from its provider at placement time, or 0L when the provider is missing.
        // Either list may be null, in which case it is skipped.
        14 -> { val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope; val placed = x as ArrayList<*>?; if (placed != null) {
            val iterator = placed.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next() as Pair<*, *>
                val item = pair.first as Placeable
                val position = (pair.second as OffsetValue).packedValue
                Layout.place(scope, item, position)

            }

        }
        val pending = extra as ArrayList<*>?
        if (pending != null) {
            val size = pending.size
            var index = 0
            while (index < size) {
                val pair = pending[index] as Pair<*, *>
                val item = pair.first as Placeable
                val offsetProvider = pair.second as (() -> Any?)?
                val position = if (offsetProvider != null) (offsetProvider.invoke() as OffsetValue).packedValue else 0L

                Layout.place(scope, item, position)

                index++
            }

        }
        Unit }
        // Registers the callbacks on the application context rather than on x itself, and returns
        // a Disposer with case 6.
        15 -> { val context = x as Context; val callbacks = extra as ComponentCallbacks2; context.applicationContext.registerComponentCallbacks(callbacks); Disposer(context,
            6, callbacks) }
        // Does the same registration as case 15, but the returned Disposer carries case 7.
        16 -> { val context = x as Context; val callbacks = extra as ComponentCallbacks2; context.applicationContext.registerComponentCallbacks(callbacks); Disposer(context,
            7, callbacks) }
        // Wraps the scope in a ScopeWrapper with case 17 and pairs it with the input request taken
        // from x.
        17 -> { val scope = extra as Scope; val wrapper = ScopeWrapper(scope, 17)

        ScopeResult(x as PlatformTextInputMethodRequest, wrapper) }
        // Under the result's lock, this marks the result disposed, disposes each session whose
        // reference is still live and clears its session field, then empties the list; references
        // that were already collected are skipped. The job of extra's host is cancelled only after
        // the lock is released.
        18 -> { val result = x as ScopeResult; synchronized(result.lock) {
            result.disposed = true
            val sessions = result.sessions
            val size = sessions.size
            if (size > 0) {
                var index = 0
                val content = sessions.content
                do {
                    val ref = (content[index] as WeakReference<*>).get() as Ref?
                    if (ref != null) {
                        val session = ref.session
                        if (session != null) {
                            ref.dispose(session)
                            ref.session = null
                        }

                    }
                } while (++index < size)

            }
            result.sessions.clear()
            Unit
        }
        (extra as Scope).host.job.cancel()
        Unit }
        // Removes the frame callback from the holder's list while holding the holder's lock.
        19 -> { val holder = x as Holder2; val item = extra as Choreographer.FrameCallback
        synchronized(holder.lock) {
            holder.callbacks.remove(item)
            Unit
        } }
        20 -> { val host = x as AndroidUiFrameClock; val item = extra as Choreographer.FrameCallback
        // If the clock's choreographer is null, the not-null assertion throws before any callback
        // is removed.
        android.view.Choreographer::class.java.cast(host.choreographer)!!.removeFrameCallback(item)
        Unit }
        // Skips bindings that are already disposed, and otherwise stores the new content. On the
        // first call, the binding attaches itself as an observer of the snapshot owner's
        // lifecycle. On later calls, the content is set at once, wrapped in Binding2 with case 1
        // inside a ComposableLambda, but only when the lifecycle is at least CREATED.
        21 -> { val snapshot = p1 as Snapshot; val binding = x as Binding; if (!binding.disposed) {
            val lifecycle = snapshot.owner.lifecycle()
            val content = extra as ComposableLambda
            binding.content = content
            if (binding.lifecycle == null) {
                binding.lifecycle = lifecycle
                lifecycle.addObserver(binding)

            } else if (lifecycle.currentState().isAtLeast(A_2.CREATED)) {
                val wrapped = Binding2(binding, content, 1)
                val lambda = ComposableLambda(-2000640158, wrapped, true)

                binding.original.setContent(lambda)

            }

        }
        Unit }
        // Tracks the span covered by all regex matches: the start in x takes the first match's
        // first index only once, while the end in extra is overwritten with each match's last
        // index + 1. For example, matches at 3..5 and then 9..10 leave start 3 and end 11.
        22 -> { val match = p1 as MatchResult; val start = x as IntRef; if (start.element == -1) {
            start.element = match.a().g
        }
        (extra as IntRef).element = match.a().r + 1

        "" }
        // Removes the pending Runnable in extra from the handler held by x.
        23 -> { (x as Handler).handler.removeCallbacks(extra as Runnable); Unit }
        // Updates the selection at the pointer position only when the picker is enabled, its text
        // is not empty, and its state has a layout result; only in that case is the change
        // consumed, and otherwise it is left for other handlers.
        24 -> { val entry = p1 as PointerInputChange
        val position = entry.position
        val pool = extra as Pool
        val accessor = x as Accessor
        var handled = false
        val picker = accessor.manager as Picker
        if (picker.isEnabled() && picker.currentValue().annotatedText.text.length != 0) {
            val state = picker.state
            if (state != null && state.layoutResult() != null) {
                accessor.updateSelection(picker.currentValue(), position, false, pool)
                handled = true
            }

        }
        if (handled) {
            entry.consume()
        }
        Unit }
        // Adds four menu items, each with a Handler2 carrying case 0 to 3. Cut is enabled when the
        // selection is not collapsed and the field is editable, copy when the selection is not
        // collapsed, paste as computed below, and select all unless the selection already covers
        // the whole text.
        25 -> { val menu = p1 as androidx.compose.foundation.contextmenu.ContextMenuScope; val picker = x as Picker
        val collapsed = SelectionUtils.collapsed(picker.currentValue().selection)
        run {
            val cut = Kind.Cut
            val editable = picker.editable
            val cutEnabled = !collapsed && editable
            val cutItem = ItemAction(cut, 3)
            val holder = extra as Holder3
            Menu.addItem(menu, cutItem, cutEnabled, Handler2(holder, picker, 0))

            val copy = Kind.Copy
            Menu.addItem(menu, ItemAction(copy, 3), !collapsed, Handler2(holder, picker, 1))

            val paste = Kind.Paste
            val pasteEnabled: Boolean = if (editable) {
                val clipboard = picker.clipboard
                if (clipboard != null) {
                    val primaryClipDescription = (clipboard as ClipboardHost).manager.primaryClipDescription
                    primaryClipDescription?.hasMimeType("text/*") ?: false

                } else {
                    false
                }

            } else {
                false
            }
            Menu.addItem(menu, ItemAction(paste, 3), pasteEnabled, Handler2(holder, picker, 2))

            val selectAll = Kind.SelectAll
            // For example, a 10-character text with a selection of length 10 disables select all.
            val selectAllEnabled = picker.currentValue().selection.length != picker.currentValue().annotatedText.text.length
            Menu.addItem(menu, ItemAction(selectAll, 3), selectAllEnabled, Handler2(holder, picker, 3))
            kotlin.Unit
        } }
        // Sets the description from x and an onClick action with a null label that wraps the item
        // in a ScopeWrapper with case 25.
        26 -> { val config = p1 as SemanticsPropertyReceiver
        TextConfig.setDescription(config, x as String)
        val item = extra as Item2
        run {
            val wrapper = ScopeWrapper(item, 25)
            val action = Action(null, wrapper)
            val role = SemanticsRoles.onClick
            config.set(role, action)
        }
        Unit }
        // Adds actions only while the sheet is not Hidden. It always adds dismiss, then adds
        // expand when the sheet is half expanded, or otherwise collapse when a half-expanded
        // anchor exists. A fully expanded sheet with no half-expanded anchor therefore gets
        // dismiss only.
        27 -> { val config = p1 as SemanticsPropertyReceiver; val sheet = x as Sheet
        if (sheet.state.currentValue.value != ModalBottomSheetValue.Hidden) {
            val hook = extra as CoroutineScope
            val dismiss = Action2(sheet, hook, 1)
            TextConfig.setDismissAction(config, dismiss)

            val sheetState = sheet.state
            val value = sheetState.currentValue.value
            val halfExpanded = ModalBottomSheetValue.HalfExpanded
            if (value == halfExpanded) {
                val expand = Action2(sheet, hook, 2)
                run {
                    val action = Action(null, expand)
                    config.set(SemanticsRoles.expand, action)
                }

            } else if ((sheetState.anchors().positions as Map<*, *>).containsKey(halfExpanded)) {
                val collapse = Action2(sheet, hook, 3)
                run {
                    val action = Action(null, collapse)
                    config.set(SemanticsRoles.collapse, action)
                }

            }

        }
        Unit }
        // Works like case 26, but the onClick action wraps the sheet action in a ScopeWrapper with
        // case 27.
        28 -> { val config = p1 as SemanticsPropertyReceiver
        TextConfig.setDescription(config, x as String)
        val sheetAction = extra as Action2
        run {
            val wrapper = ScopeWrapper(sheetAction, 27)
            val action = Action(null, wrapper)
            val role = SemanticsRoles.onClick
            config.set(role, action)
        }
        Unit }
        else -> { val event = p1 as Event; val handle = extra as Handle2
            // Any other branch replaces the slot's current value with a new ItemInfo built from
            // the handle and the event.
            val info = ItemInfo(handle, event)

            (x as Slot).current.value = info
            Unit }
    }
}
