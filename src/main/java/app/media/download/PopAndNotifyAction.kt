/*
 * Returns an action that closes the current screen, then runs the view model's media filter.
 */
package app.media.download

import androidx.navigation.NavController
import com.garlero.choosemedia.ui.SelectMediaVM

fun PopAndNotifyAction(selectVM: SelectMediaVM, navController: NavController) = {
    navController.popBackStack()
    selectVM.mediaFilter.invoke()
}
