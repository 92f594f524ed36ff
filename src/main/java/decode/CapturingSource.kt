package decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * A source that keeps the first exception a read threw in [exception] (BitmapFactory turns stream
 * failures into a null result, so the decoder rethrows it from there).
 */
class CapturingSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
