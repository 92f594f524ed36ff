package sources

import app.di.ComponentProvider
import javax.inject.Provider

/**
 * The graph's switching provider for binding [index] of [source]: each get() builds that binding
 * through the graph's own [ComponentProvider].
 */
class IndexedSource(private val source: Source?, private val index: Int) : Provider<Any?> {
    override fun get(): Any? = ComponentProvider<Any?>(checkNotNull(source), index).get()
}
