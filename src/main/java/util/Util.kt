package util

import java.net.Socket
import okhttp3.internal.closeQuietly

/** okhttp's internal Util statics that the app's copies call. */
object Util {
    /** Closes [socket], ignoring any failure (okhttp3.internal.closeQuietly). */
    @JvmStatic
    fun closeQuietly(socket: Socket) {
        socket.closeQuietly()
    }
}
