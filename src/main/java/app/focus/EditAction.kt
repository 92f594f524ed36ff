package app.focus

import kotlin.jvm.internal.Ref

/**
 * Runs a key command on the prepared selection of a key event (R8 kept it as kind 8 of a lambda
 * class): [handled] is cleared when the command leaves the key unhandled.
 */
class EditAction(
    private val binding: KeyBinding,
    private val context: TextFieldKeyContext,
    private val handled: Ref.BooleanRef,
    private val kind: Int,
) : (EditCommandSession) -> Unit {
    override fun invoke(session: EditCommandSession) {
        if (!binding.action(session, context)) {
            handled.element = false
        }
    }
}
