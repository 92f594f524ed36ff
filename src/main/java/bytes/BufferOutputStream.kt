package bytes

import java.io.OutputStream
import okio.Buffer

/**
 * okio's Buffer.outputStream(): an OutputStream that appends to [buffer] ([kind] is the index of
 * the R8-shared stream class; 0 is the buffer's own stream).
 */
class BufferOutputStream(private val buffer: Buffer, private val kind: Int) : OutputStream() {
    override fun write(b: Int) {
        buffer.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        buffer.write(data, offset, byteCount)
    }

    override fun flush() {}

    override fun close() {}

    override fun toString(): String = "$buffer.outputStream()"
}
