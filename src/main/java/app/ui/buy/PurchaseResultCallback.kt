/*
 * Runs onClick when a result arrives. Kind 0 does so only if the CaltaliaPurchaseResult carries a
 * purchase; any other kind runs it unconditionally and ignores the value.
 */
package app.ui.buy

import com.caltalia.sdk.CaltaliaPurchaseResult

class PurchaseResultCallback(
    val kind: Int,
    val onClick: () -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if ((value as CaltaliaPurchaseResult).purchase != null) {
                onClick()
            }
            1 -> onClick()
            else -> onClick()
        }
    }
}
