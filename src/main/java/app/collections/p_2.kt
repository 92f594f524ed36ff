package app.collections

/** List helpers of the standard library that R8 kept as statics of one class. */
object p_2 {

    /** A read-only list of [elements], in order. */
    @JvmStatic
    fun <T> f(vararg elements: T): List<T> = elements.asList()
}
