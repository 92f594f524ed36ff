package app.projects

import android.app.Activity

/** Gives the buy-now screen the activity that purchases run in. */
fun interface ProjectsViewModel {
    fun activity(): Activity
}
