package storage

import android.content.Context

/** Holds the application context for a component ([mode] selects what it serves). */
class ContextStore(context: Context, @JvmField val mode: Int) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
