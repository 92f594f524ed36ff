package bytes

/** An immutable run of bytes; [utf8] keeps the text it was encoded from, when there was one. */
class ByteString(@JvmField val data: ByteArray) {
    @JvmField
    var utf8: String? = null

    fun size(): Int = data.size

    override fun equals(other: Any?): Boolean = other is ByteString && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = utf8 ?: data.joinToString("", "[hex=", "]") { "%02x".format(it) }
}
