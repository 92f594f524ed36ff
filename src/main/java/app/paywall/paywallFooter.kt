/*
 * Wraps the billing UI's paywallFooter in a restart group, so a caller can pass a composer and
 * changed bits explicitly. The top block is recast to a ColumnScope composable on the way.
 */
package app.paywall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.billing.BillingSource
import app.sheet.ContentWrapper
import paywalls.TrialState

/**
 * The main buy-now screen (app.billing.ui.paywallFooter), lowered: [content] is the top block as a
 * lowered ColumnScope lambda. Restarts through ContentWrapper kind 1.
 */
fun paywallFooter(
    onDismiss: () -> Unit,
    onPurchase: Function2<Composer, Int, Unit>,
    billingSource: BillingSource,
    trialState: TrialState,
    content: Function3<Any?, Composer, Int, Unit>,
    isLoading: Boolean,
    composer: Composer,
    changed: Int,
) {
    val group = composer.startRestartGroup(0x0fa7f00)
    @Suppress("UNCHECKED_CAST")
    val body: @Composable () -> Unit = {
        app.billing.ui.paywallFooter(
            onDismiss,
            onPurchase,
            billingSource,
            trialState,
            content as @Composable ColumnScope.() -> Unit,
            isLoading,
        )
    }
    // The body runs with the group's composer and no changed bits.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    // When the group can be invalidated, ContentWrapper, holding every argument and changed,
    // becomes the lambda that recomposes it.
    group.endRestartGroup()?.updateScope(ContentWrapper(onDismiss, onPurchase, billingSource, trialState, content, isLoading, changed))
}
