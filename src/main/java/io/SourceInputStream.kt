package io

import java.io.InputStream
import okio.BufferedSource

/**
 * An InputStream reading [source] (okio's BufferedSource.inputStream()); [kind] tells the users
 * apart.
 */
class SourceInputStream(source: BufferedSource, @JvmField val kind: Int) : InputStream() {
    private val stream = source.inputStream()

    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    override fun close() = stream.close()
}
