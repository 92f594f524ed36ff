package app.drawable

import android.os.Handler
import android.os.Looper

/** The main-thread handler on which drawables schedule their frames (created on first use). */
object ViewHandlers {
    @JvmField
    val handler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
