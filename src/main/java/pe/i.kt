package pe

/** R8 holder of kotlin's LazyKt: `i.b(initializer)` is lazy(initializer). */
object i {
    @JvmStatic
    fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}
