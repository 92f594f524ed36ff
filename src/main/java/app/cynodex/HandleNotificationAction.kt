/*
 * Passes every route emitted by the notification view model's flow to the NavController, with one
 * navigate call per emission for as long as collecting runs.
 */
package app.cynodex

import androidx.navigation.NavController
import com.garlero.sidebyside.onesignal.NotificationActionVM
import kotlinx.coroutines.CoroutineScope

class HandleNotificationAction(
    private val viewModel: NotificationActionVM,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notificationFlow.collect {
            navController.navigate(it)
        }
    }
}
