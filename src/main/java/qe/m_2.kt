package qe

/** R8 holder of collection helpers. */
object m_2 {
    /** The array as a fixed-size list (Arrays.asList / listOf(*array)). */
    @JvmStatic
    fun <T> c(array: Array<out T>): List<T> = array.asList()
}
