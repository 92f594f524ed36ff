package app.ui.compose

import android.app.Activity

/** Gives the activity a buy screen runs in. */
fun interface ActivityGetter {
    fun activity(): Activity
}
