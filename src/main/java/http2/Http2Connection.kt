package http2

import java.io.IOException
import java.net.Socket
import okhttp3.internal.closeQuietly
import okio.BufferedSink

/** An HTTP/2 connection as the ping task sees it: its frame writer, and failure handling. */
class Http2Connection(private val socket: Socket, sink: BufferedSink) {
    @JvmField
    val writer = Writer(sink)

    /** Fails the connection after an I/O error: the writer is closed and the socket with it. */
    fun failConnection(e: IOException?) {
        try {
            writer.close()
        } catch (_: IOException) {
        }
        socket.closeQuietly()
    }

    /** Writes HTTP/2 frames to the connection's sink. */
    class Writer(private val sink: BufferedSink) {
        private var closed = false

        /** A PING frame (type 6) carrying [payload1] and [payload2]; flag ACK when [ack]. */
        @Synchronized
        fun ping(payload1: Int, payload2: Int, ack: Boolean) {
            if (closed) throw IOException("closed")
            sink.writeByte(0).writeByte(0).writeByte(8) // length 8
            sink.writeByte(6) // PING
            sink.writeByte(if (ack) 1 else 0)
            sink.writeInt(0) // stream 0
            sink.writeInt(payload1)
            sink.writeInt(payload2)
            sink.flush()
        }

        @Synchronized
        fun close() {
            closed = true
            sink.close()
        }
    }
}
