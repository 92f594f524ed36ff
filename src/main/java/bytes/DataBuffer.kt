package bytes

import okio.Buffer
import okio.ByteString

/** R8 name of okio.Buffer. */
typealias DataBuffer = Buffer

/** readByteString(byteCount). */
fun Buffer.readByteSequence(byteCount: Long): ByteString = readByteString(byteCount)
