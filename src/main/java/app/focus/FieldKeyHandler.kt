/*
 * One callback class serves several text-field events, chosen by the id fixed at construction:
 * storing layout coordinates, recording the focus flag, handing out the text layout, running IME
 * actions and applying new text values. Each branch casts its single argument to the type its
 * event carries and reads or writes state held on owner, so the id must match the event the
 * callback is registered for.
 */
package app.focus

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.input.TextFieldValue

class FieldKeyHandler(
    val owner: ColorPair,
    val id: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Ids 0 to 3 are fixed branches; every other id, not only 4, takes the value-change branch at
     * the end.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val coordinates = p1 as LayoutCoordinates
            // With no field state yet, the coordinates are dropped without error.
            owner.fieldState()?.coordinates = coordinates
            Unit
        }
        1 -> {
            owner.focusedState.value = p1 as Boolean
            Unit
        }
        2 -> {
            // Adds the current layout result to the caller's list and returns whether one was
            // added, false when the field has no state.
            val list = p1 as MutableList<Any?>
            val focus = owner.fieldState()
            if (focus != null) {
                list += owner.fieldState()!!.layoutResult
                true
            } else {
                false
            }
        }
        3 -> {
            val action = (p1 as ImeAction).value
            val runner = owner.coordinator
            // Only the listed action codes have a handler slot; codes 1 and 0 map to no handler,
            // and any other code throws.
            val handler = when {
                ImeAction.matches(action, 7) -> runner.handlers().action7
                ImeAction.matches(action, 2) -> runner.handlers().action2
                ImeAction.matches(action, 6) -> runner.handlers().action6
                ImeAction.matches(action, 5) -> runner.handlers().action5
                ImeAction.matches(action, 3) -> runner.handlers().action3
                ImeAction.matches(action, 4) -> runner.handlers().action4
                ImeAction.matches(action, 1) || ImeAction.matches(action, 0) -> null
                else -> throw IllegalStateException("invalid ImeAction")
            }
            // A set handler replaces the default behaviour below; the default runs only when the
            // chosen slot is null.
            val res = if (handler != null) {
                handler.invoke(runner)
                Unit
            } else {
                null
            }
            // Fallback: codes 6 and 5 move focus with arguments 1 and 2, code 7 clears focus on
            // the input session when one exists, and all other codes do nothing.
            if (res == null)
                when {
                    ImeAction.matches(action, 6) -> {
                        runner.focusManager.moveFocus(1)
                    }
                    ImeAction.matches(action, 5) -> {
                        runner.focusManager.moveFocus(2)
                    }
                    ImeAction.matches(action, 7) -> {
                        runner.focusHandle?.let {
                            (it as TextInputSession).clearFocus()
                        }
                    }
                }
            Unit
        }
        else -> {
            val newValue = p1 as TextFieldValue
            // Handles are hidden only when the text itself changed, so a selection-only change
            // leaves them as they were.
            if (newValue.annotatedString.text != owner.annotatedText?.text) {
                owner.handleState.value = HandleVisibility.None
            }
            // Selection and cursor are both reset to the zero range before the new value is
            // forwarded to onValueChange.
            owner.setSelection(TextRange.Zero)
            owner.setCursor(TextRange.Zero)
            owner.onValueChange.invoke(newValue)
            // Invalidating the scope makes the field recompose with the new state.
            val scope = owner.recomposeScope
            scope.invalidate()
            Unit
        }
    }
}
