package loading

import java.io.IOException

/** A load that runs on a loader thread. */
interface Loadable {
    fun cancelLoad()

    @Throws(IOException::class)
    fun load()
}
