package factories

import javax.inject.Provider

/** The graph's double-check wrapper (dagger's DoubleCheck.provider): builds the binding once, then hands out the same instance. */
object LazyFactory {
    @JvmStatic
    fun <T> create(provider: Provider<T>): Provider<T> = object : Provider<T> {
        private val value by lazy { provider.get() }

        override fun get(): T = value
    }
}
