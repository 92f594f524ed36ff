package app.media

import androidx.navigation.NavController
import com.garlero.choosemedia.ui.SelectMediaVM

/** Hands the one picked medium to the chooser's loader and leaves the chooser. */
class SingleMediaPickedAction(private val vm: SelectMediaVM, private val navController: NavController) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(media: Any?) {
        (vm.mediaLoader as (Any?) -> Unit).invoke(media)
        navController.popBackStack()
    }
}
