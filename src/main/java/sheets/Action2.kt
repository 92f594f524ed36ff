package sheets

import kotlinx.coroutines.launch

/**
 * A semantics action of a modal bottom sheet: [kind] 1 dismisses it, 2 expands it, 3 collapses it
 * to half; the animation runs in [hook], and the action reports that it was handled.
 */
class Action2(
    private val sheet: Sheet,
    private val hook: kotlinx.coroutines.CoroutineScope,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        hook.launch {
            when (kind) {
                1 -> sheet.hide()
                2 -> sheet.expand()
                else -> sheet.halfExpand()
            }
        }
        return true
    }
}
