/*
 * One function-reference class dispatches, by id, unrelated callbacks on the receiver bound
 * through FunctionReferenceImpl: committing typed characters and mapped edit keys into a text
 * field, queuing change callbacks, moving focus between a compose view and embedded Android views,
 * forwarding errors, and refreshing or editing a search grid. Every branch casts both p1 and the
 * receiver, so a handler built with a mismatched id and receiver fails with a ClassCastException
 * on its first call. The key branch returns whether the event was consumed, focus branches return
 * a Boolean or FocusResult, and the rest return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import app.logging.Logging
import com.facebook.imageutils.KeyEventTypes
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue

class FocusKeyHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            // Only events with action 0 whose Unicode character is not a control character can
            // become a typed-text commit; all others go to the key mapping below.
            val event = (p1 as KeyEventWrapper).androidKeyEvent
            val context = receiver as TextFieldKeyContext
            val command = if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                val ds = context.deadKey
                var ch = event.unicodeChar
                // A set high bit marks a dead key: remember it and wait for the next character.
                val code = if ((ch and Int.MIN_VALUE) != 0) {
                    // Clearing the flag bit keeps the accent itself, and the key produces no text
                    // yet.
                    ds.pending = ch and 0x7FFFFFFF
                    null
                } else {
                    val ss = ds.pending
                    if (ss != null) {
                        ds.pending = null
                        // getDeadChar returns 0 when the accent and character don't combine, and
                        // then the plain character is committed and the accent dropped; either way
                        // the pending accent is used up.
                        val composed = KeyCharacterMap.getDeadChar(ss, ch)
                        if (composed != 0) ch = composed
                    }
                    ch
                }
                // Appending a code point rather than a Char keeps characters outside the basic
                // plane whole.
                code?.let { CommitTextCommand(StringBuilder().appendCodePoint(it).toString(), 1) }
            } else null
            val handleDPad = context.selectionCache
            val isEditable = context.editable
            // A typed character is consumed only on an editable field; on a read-only one the
            // handler returns false.
            if (command != null) {
                if (isEditable) {
                    context.sendCommands(listOf(command))
                    // Sending text also drops any pending state held in the selection cache.
                    handleDPad.pending = null

                    true
                } else false
            } else if (KeyEventTypes.matches(ComposeTextHelper.keyEventType(event), 2)) {
                // Otherwise only key-event type 2 is looked up in the key mapping; a mapped
                // command that edits text is skipped on a read-only field, while commands that
                // don't edit text still run.
                val base = context.keyMapping.lookup(event)
                if (base != null && (!base.editsText || isEditable)) {
                    // The flag is handed to EditAction, and whatever it holds after the edit is
                    // returned as the consumed result.
                    val s = Ref.BooleanRef()
                    s.element = true
                    val ed = EditAction(base, context, s, 8)
                    val field = context.owner.fieldState()
                    val axl = context.value
                    val session = EditCommandSession(axl, context.offsetMapping, field, handleDPad)
                    val pre = session.annotatedText
                    ed.invoke(session)
                    // A new value is pushed only when the session's selection or text differs from
                    // the current value, so keys that change nothing cause no onValueChange call.
                    if (!TextRange.sameRange(session.selection, axl.selection) ||
                        pre != axl.annotatedString
                    ) {
                        val value = TextFieldValue.copyWith(axl, pre, session.selection, 4)
                        context.onValueChange.invoke(value)
                    }
                    // The edit state is marked dirty whether or not a new value was sent.
                    context.editState?.dirty = true
                    s.element
                } else false
            } else false
        }
        1 -> {
            val value = p1 as () -> Any?
            val changeWaiters = (receiver as AndroidComposeView).pendingCallbacks
            // The contains check keeps each callback queued at most once, however often it is
            // registered.
            if (!changeWaiters.contains(value)) changeWaiters.add(value)
            Unit
        }
        2 -> {
            val focusDirection = (p1 as FocusDirection).value
            val androidComposeView = receiver as AndroidComposeView
            when {
                // Direction values 7 and 8 return false before any view search.
                FocusDirection.matches(focusDirection, 7) -> false
                FocusDirection.matches(focusDirection, 8) -> false
                else -> {
                    // Any other direction without an Android equivalent throws.
                    val focusLiteral = FocusInterop.toAndroidDirection(focusDirection)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val direction = focusLiteral.toInt()
                    val focusedRect: Rect? =
                        androidComposeView.focusedRect()?.let { rect -> RectConversions.toAndroidRect(rect) }
                    val focusFinder = FocusFinder.getInstance()
                    // With no focused rectangle the search starts from the view that holds focus;
                    // otherwise it starts from that rectangle.
                    val nextFocus = if (focusedRect == null) {
                        focusFinder.findNextFocus(androidComposeView, androidComposeView.findFocus(), direction)
                    } else {
                        focusFinder.findNextFocusFromRect(androidComposeView, focusedRect, direction)
                    }
                    // The result is false when no next view is found or it refuses focus.
                    nextFocus?.let { next ->
                        FocusInterop.requestFocus(next, direction, focusedRect)
                    } ?: false
                }
            }
        }
        3 -> {
            val throwable = p1 as Throwable
            (receiver as ErrorSink).report(throwable)
            Unit
        }
        // Moving focus into an embedded view: a view that is focused or contains focus counts as
        // handled; otherwise it is asked to take focus with the direction and its rectangle in the
        // host, and the answer maps to Handled or NotHandled.
        4 -> {
            val focusDirection = (p1 as FocusDirection).value
            val focusTargetHolder = receiver as FocusTargetHolder
            val view = FocusViews.getView(focusTargetHolder)
            if (view.isFocused || view.hasFocus()) {
                FocusResult.Handled
            } else {
                val composeView = (NodeOwners.requireOwner(focusTargetHolder) as AndroidComposeView).focusOwner
                val hostView = NodeOwners.requireOwner(focusTargetHolder) as View
                val direction = FocusInterop.toAndroidDirection(focusDirection)
                val focusRect = FocusViews.findRect(composeView, hostView, view)
                if (FocusInterop.requestFocus(view, direction, focusRect)) {
                    FocusResult.Handled
                } else {
                    FocusResult.NotHandled
                }
            }
        }
        // Moving focus out of an embedded view: a view without focus needs nothing, and a view
        // that is not a group hands focus back to the host, which must accept it or the call
        // throws.
        5 -> {
            val focusDirection = (p1 as FocusDirection).value
            val focusTargetHolder = receiver as FocusTargetHolder
            val view = FocusViews.getView(focusTargetHolder)
            if (!view.hasFocus()) {
                FocusResult.Handled
            } else {
                val composeView = (NodeOwners.requireOwner(focusTargetHolder) as AndroidComposeView).focusOwner
                val hostView = NodeOwners.requireOwner(focusTargetHolder) as View
                if (view !is ViewGroup) {
                    if (!hostView.requestFocus()) throw IllegalStateException("host view did not take focus")
                    FocusResult.Handled
                } else {
                    val focusRect = FocusViews.findRect(composeView, hostView, view)
                    // A direction with no Android equivalent falls back to 130.
                    val rawDirection = FocusInterop.toAndroidDirection(focusDirection)?.toInt() ?: 130
                    val focusFinder = FocusFinder.getInstance()
                    val last = focusTargetHolder.lastFocusedView
                    val parent = hostView as ViewGroup
                    // The search spans the whole host, starting from the last focused child when
                    // known, else from the view's rectangle.
                    val composedHit = if (last != null) {
                        focusFinder.findNextFocus(parent, last, rawDirection)
                    } else {
                        focusFinder.findNextFocusFromRect(parent, focusRect, rawDirection)
                    }
                    // If the next target is still inside the embedded view it takes focus and
                    // NotHandled is returned, keeping focus there; otherwise the host takes focus.
                    if (composedHit != null && FocusViews.isDescendant(view, composedHit)) {
                        composedHit.requestFocus(rawDirection, focusRect)
                        FocusResult.NotHandled
                    } else {
                        if (!hostView.requestFocus()) throw IllegalStateException("host view did not take focus")
                        FocusResult.Handled
                    }
                }
            }
        }
        6 -> {
            (p1 as Number).toInt()
            val view = receiver as SmartGridRecyclerView
            Logging.log()
            // The refresh is posted rather than run here, so it happens later from the view's
            // message queue.
            view.post(RefreshTask(view, 0))
            Unit
        }
        7 -> {
            // Searches the grid for the name prefixed with @, so "cat" becomes the query "@cat".
            val username = p1 as String
            ((receiver as GifSearchScreen).binding.gifsRecycler as SmartGridRecyclerView)
                .updateGridResults(GPHContent.searchQuery("@$username"))
            Unit
        }
        else -> {
            // Removal happens only while recents are shown; otherwise nothing changes.
            val id = p1 as String
            val manager = receiver as GifSearchScreen
            if (manager.currentContent == GPHContent.recents) {
                val store = RecentsStore.recents
                // Every occurrence of the id is removed and the rest stored joined by |, so a|b|a
                // minus a stores b.
                val list = store.readIds().filter { it != id }.toMutableList()
                val pref = store.prefs
                pref.edit().putString("recent_gif_ids", list.joinToString("|")).apply()
                // When the stored list reads back empty, the whole preference file is cleared, not
                // only this key.
                if (store.readIds().isEmpty()) pref.edit().clear().apply()
                (manager.binding.gifsRecycler as SmartGridRecyclerView).updateGridResults(GPHContent.recents)
            }
            Unit
        }
    }
}
