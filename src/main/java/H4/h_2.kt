package H4

import java.security.MessageDigest

/** A hasher over [digest] (SHA-256): feeds bytes in, gives the hash out as hex. */
class h_2(@JvmField val digest: MessageDigest) {
    fun update(bytes: ByteArray): h_2 {
        digest.update(bytes)
        return this
    }

    fun hex(): String = digest.digest().joinToString("") { "%02x".format(it) }
}
