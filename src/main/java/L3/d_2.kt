package L3

import java.io.Closeable

/**
 * A compiled SQL program whose arguments are bound by index (1-based), as R8 names the binders:
 * r binds null, B a long, o a double, k a string and L a blob.
 */
interface d_2 : Closeable {
    fun r(index: Int)
    fun B(index: Int, value: Long)
    fun o(value: Double, index: Int)
    fun k(index: Int, value: String)
    fun L(value: ByteArray, index: Int)
}
