package adapters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Small lambdas that R8 merged into one class over one captured [target]; [kind] picks the body:
 * 17 is an input method session's onAllConnectionsClosed (cancels the session's coroutine scope),
 * 25 and 27 are semantics click actions (run the item's or the sheet's action, reporting the click
 * as handled).
 */
class ScopeWrapper(private val target: Any?, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        when (kind) {
            17 -> (target as CoroutineScope).cancel()
            25 -> (target as text.Item2).invoke()
            else -> (target as sheets.Action2).invoke()
        }
        return true
    }
}
