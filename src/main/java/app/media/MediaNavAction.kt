package app.media

import androidx.navigation.NavController
import com.garlero.choosemedia.ui.SelectMediaVM

/** Leaves the media chooser ([kind] 0 from the picker, 1 from the sources screen). */
class MediaNavAction(private val navController: NavController, private val vm: SelectMediaVM, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
