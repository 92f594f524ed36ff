package app.probe

import kotlinx.coroutines.yield

/** A suspension point between the steps of an export, where a cancelled export stops. */
object ProbeHelper {
    @JvmStatic
    suspend fun probe() {
        yield()
    }
}
