package app.media

import androidx.navigation.NavController
import com.garlero.choosemedia.ui.SelectMediaVM

/** Hands the picked media to the chooser's loader and leaves the chooser ([kind] 0 grid, 1 sources). */
class MediaPickedAction(private val navController: NavController, private val vm: SelectMediaVM, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(media: Any?) {
        (vm.mediaLoader as (Any?) -> Unit).invoke(media)
        navController.popBackStack()
    }
}
