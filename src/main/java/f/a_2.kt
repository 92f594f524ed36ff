package f

import androidx.activity.result.ActivityResultLauncher

/** Holds the launcher that a remembered activity-result launcher registered ([a]). */
class a_2 {
    @JvmField
    var a: ActivityResultLauncher<Any?>? = null

    fun launch(input: Any?) {
        (a ?: error("Launcher has not been initialized")).launch(input)
    }
}
