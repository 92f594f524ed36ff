package activity

import android.app.Activity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.sheet.LocalValueFactory

/** The composition local of the hosting Activity (its default, LocalValueFactory kind 6, throws). */
object ActivityLocals {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val LocalActivity: ProvidableCompositionLocal<Activity> = staticCompositionLocalOf(LocalValueFactory(6) as () -> Activity)
}
