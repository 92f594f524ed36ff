package app.ui.compose

import android.app.Activity

/** What back does on a buy screen, given its activity. */
fun interface BackAction {
    fun onBack(activity: Activity)
}
