package app.editor2

import android.app.Application
import android.content.Context

/**
 * Holds a Context plus a record of which constructor was used to build it.
 */
class ContextHolder {
    val context: Context

    // Records which constructor created the holder: 0 for an Application, 1 for any other Context.
    val mode: Int

    /**
     * Kotlin picks this overload over the Context one when the argument's static type is
     * Application.
     */
    constructor(app: Application) {
        this.mode = 0
        this.context = app
    }

    constructor(context: Context) {
        this.mode = 1
        this.context = context
    }
}
