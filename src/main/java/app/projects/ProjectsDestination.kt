package app.projects

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garlero.sidebyside.R

/** From onboarding (or another screen) to the projects screen. */
class ProjectsDestination : NavDirections {
    override val actionId: Int = R.id.goToProjects

    override val arguments: Bundle = Bundle()
}
