package app.focus

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextInputSession

/**
 * Runs a text field's keyboard actions: the field's own [handlers] when it has one for an IME
 * action, otherwise the default (Next and Previous move the focus, Done hides the keyboard).
 */
class ImeActionRunner(
    private val actions: KeyboardActions,
    val focusManager: FocusManager,
) : KeyboardActionScope {

    /** The input session while the field is focused. */
    var focusHandle: TextInputSession? = null

    /** The field's keyboard actions. */
    fun handlers(): KeyboardActions = actions

    @Suppress("DEPRECATION")
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        when (imeAction) {
            ImeAction.Next -> focusManager.moveFocus(FocusDirection.Next)
            ImeAction.Previous -> focusManager.moveFocus(FocusDirection.Previous)
            ImeAction.Done -> focusHandle?.hideSoftwareKeyboard()
            else -> Unit
        }
    }
}

/** The handler of ImeAction 7 (Done). */
val KeyboardActions.action7: (KeyboardActionScope.() -> Unit)? get() = onDone

/** The handler of ImeAction 2 (Go). */
val KeyboardActions.action2: (KeyboardActionScope.() -> Unit)? get() = onGo

/** The handler of ImeAction 6 (Next). */
val KeyboardActions.action6: (KeyboardActionScope.() -> Unit)? get() = onNext

/** The handler of ImeAction 5 (Previous). */
val KeyboardActions.action5: (KeyboardActionScope.() -> Unit)? get() = onPrevious

/** The handler of ImeAction 3 (Search). */
val KeyboardActions.action3: (KeyboardActionScope.() -> Unit)? get() = onSearch

/** The handler of ImeAction 4 (Send). */
val KeyboardActions.action4: (KeyboardActionScope.() -> Unit)? get() = onSend

/** moveFocus with a raw FocusDirection value. */
fun FocusManager.moveFocus(direction: Int): Boolean = moveFocus(FocusDirection.of(direction))
