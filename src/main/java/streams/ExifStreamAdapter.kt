package streams

import java.io.InputStream

/**
 * Hands an image stream to ExifInterface: it reports a large available() while the stream has
 * data (ExifInterface stops reading when available() is 0 on some streams), and counts the bytes
 * read.
 */
class ExifStreamAdapter(private val delegate: InputStream) : InputStream() {
    private var availableBytes = 1 shl 30

    override fun read(): Int = interceptBytesRead(delegate.read())

    override fun read(b: ByteArray): Int = interceptBytesRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = interceptBytesRead(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = availableBytes

    override fun close() = delegate.close()

    private fun interceptBytesRead(bytesRead: Int): Int {
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }
}
