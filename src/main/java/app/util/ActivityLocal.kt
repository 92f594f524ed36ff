package app.util

import androidx.compose.runtime.CompositionLocal

/** The activity of the composition, for Java callers (activity.ActivityLocals.LocalActivity). */
object ActivityLocal {
    @JvmField
    val ACTIVITY: CompositionLocal<*> = activity.ActivityLocals.LocalActivity
}
