package util

/** Glide's Util hex table: the digits of a hex string, lowercase. */
object StringTable {
    @JvmField
    val CHARS: CharArray = "0123456789abcdef".toCharArray()
}
