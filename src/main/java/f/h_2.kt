package f

import androidx.activity.result.ActivityResultLauncher


/** Starts the launcher's activity with [input] (launch), under R8's name. */
fun ActivityResultLauncher<Any?>.G(input: Any?) {
    launch(input)
}

/** Unregisters the launcher from its registry (unregister), under R8's name. */
fun ActivityResultLauncher<Any?>.S() {
    unregister()
}
