package app.di

import android.content.Context

/** The application context binding of the graph ([r] is the same context). */
class ApplicationContextModule(val context: Context) {
    val r: Context get() = context
}
