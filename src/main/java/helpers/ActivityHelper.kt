package helpers

import android.app.Activity

/** Gives the editor's actions their activity. */
class ActivityHelper(val activity: Activity)
