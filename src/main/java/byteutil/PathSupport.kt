package byteutil

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

/** okio paths from buffered text. */
object PathSupport {
    /** The path written (UTF-8) in [buffer], which is read to its end. */
    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}
