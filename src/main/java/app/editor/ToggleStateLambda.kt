/*
 * Reads or clears the text-edit flag held by a BooleanStateHolder. Kind 0 returns enabledRef cast
 * to Boolean, and other kinds set enabled to false, undoing TextEditLambda.
 */
package app.editor

import textedit.ui.BooleanStateHolder

class ToggleStateLambda(
    private val state: BooleanStateHolder,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val value = state.enabledRef.value as Boolean
                value
            }
            else -> {
                state.enabled.value = false
                Unit
            }
        }
    }
}
