package loading

import java.io.IOException

/** Told when a [Loadable] completed, was canceled or failed. */
interface LoaderCallback {
    fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long)

    /** The load was canceled; the last flag tells whether the loader was released. */
    fun onLoadProgress(p0: Loadable, p1: Long, p2: Long, p3: Boolean)

    fun onLoadError(loadable: Loadable, error: IOException, errorCount: Int): RetryAction
}
