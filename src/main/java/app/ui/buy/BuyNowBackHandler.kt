package app.ui.buy

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.ActivityGetter
import app.ui.compose.BackAction

/**
 * System back on a buy screen runs [backAction] with the activity of [activityGetter]. Lowered;
 * restarts through ComposeParamsLambda kind 1.
 */
fun BuyNowBackHandler(activityGetter: ActivityGetter, backAction: BackAction, composer: Composer, changed: Int) {
    val group = composer.startRestartGroup(0x0bac4a1)
    val body: @Composable () -> Unit = {
        BackHandler { backAction.onBack(activityGetter.activity()) }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    group.endRestartGroup()?.updateScope(ComposeParamsLambda(activityGetter, backAction, changed, 1))
}
