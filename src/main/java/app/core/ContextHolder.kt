package app.core

import android.content.Context

/** The application context for code that has no context of its own (the GL shaders' assets). */
class ContextHolder(context: Context) {
    val context: Context = context.applicationContext ?: context

    companion object {
        @JvmStatic
        lateinit var instance: ContextHolder
    }
}
