package bytes

import okio.Buffer
import okio.ByteString


/** readByteString(byteCount). */
fun Buffer.readByteSequence(byteCount: Long): ByteString = readByteString(byteCount)
