package app.splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garlero.sidebyside.R

/** From the splash (or onboarding) screen to the projects screen. */
class GoToProjects : NavDirections {
    override val actionId: Int = R.id.goToProjects
    override val arguments: Bundle = Bundle()
}
